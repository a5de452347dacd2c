package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME003 預託金クレジット情報取得API以外のAPIから以下情報が取得されるレスポンスデータ
 */
data class CME003ResponseMemberAttributeInfoApiModel (
    /**
     * ポイント係数情報
     */
    @Json(name = "memberAttribute")
    val memberAttribute: MemberAttributeModel? = null,
    /**
     * 01バーコード(契約/顧客情報取得用)
     */
    @Json(name = "barcodeNo")
    val barcodeNo: String? = null,
    /**
     * 会員登録種別(契約/顧客情報取得用)
     */
    @Json(name = "memberRegistType")
    val memberRegistType: String? = null,
    /**
     * 顧客IDを復号化した値(ポイント係数取得用)
     */
    @Json(name = "encryptCommonMemberId")
    val encryptCommonMemberId: String? = null,
    /**
     * 会員属性更新日(契約/顧客情報取得用)
     */
    @Json(name = "updateDate")
    val updateDate: String? = null
)
