package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 会計前商品情報確認 カート情報/Model
 *
 * @property storeInfo 店舗情報
 * @property liquorFlg お酒フラグ
 * @property nanacoPointBalance NANACO残高
 * @property reorderFlg  再計算フラグ
 * @property reCalcTotalBean  再計算トータル
 */
data class PurchaseConfirmCartInfoModel(
    /** 店舗情報 */
    @Json(name = "storeInfo")
    val storeInfo: StoreInfoModel? = null,
    /** 酒情報 */
    @Json(name = "liquorFlg")
    val liquorFlg: Boolean? = null,
    /** NANACO残高 */
    @Json(name = "nanacoPointBalance")
    val nanacoPointBalance: Int? = null,
    /** 再計算フラグ */
    @Json(name = "reorderFlg")
    val reorderFlg: Boolean? = null,
    /** 再計算 */
    @Json(name = "reCalcTotalBean")
    val reCalcTotalBean: ReCalcTotalBeanModel? = null
)
