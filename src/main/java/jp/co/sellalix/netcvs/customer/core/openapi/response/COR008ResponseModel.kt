package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 購入確認レスポンス
 * @property requestTransactionToken リクエストトランザクショントークン
 * @property cartInfo カート情報
 * @property deliveryInfo 配送先情報
 * @property viewControlInfo 画面表示制御情報
 * @property paymentCartRestoreFlag 決済連携カート復元FLAG
 * @property defaultPaymentMethod 初期選択している決済方法
 * @property creditLockInfo クレジットカードロック情報
 * @property attachedFlg 配置予定商品有無FLAG
 * @property cigaretteFlag たばこFLAG
 * @property selectedPaymentMethod 選択している決済方法
 * @property creditCardFlg クレジットカード有効FLG. true：有効
 * @property creditCardCounts クレジットカード残枚数
 * @property nameInputModeFlg 入力モードFLAG
 * @property proostFamilyNameErrorFlg proostまたはpayfant連携姓入力エラーFLG
 * @property proostFirstNameErrorFlg proostまたはpayfant連携名入力エラーFLG
 * @property step4ErrorList COR-008用エラーリスト
 * @property cartRestorePopup 支払方法復元フラグ
 * @property codePaymentManagementNo POSAカード利用確定管理番号
 * @property nanacoUseErrorInfoList nanacoエラー情報リスト
 * @property campaignCodeErrorInfoList キャンペーンエラー情報リスト
 * @property couponErrorInfoList クーポンエラー情報リスト
 * @property applyCouponInfo 適用クーポン情報
 * @property deliveryAddressInfo 配送先住所情報
 * @property nanacoPointBalance nanacoポイント残高
 * @property usePoints ポイント利用数
 * @property telNum1 proost / Payfant連携電話番号1
 * @property telNum2 proost / Payfant連携電話番号2
 * @property telNum3 proost / Payfant連携電話番号3
 * @property familyName proost / Payfant連携姓
 * @property givenName proost / Payfant連携名
 * @property proostPostalCode proost / Payfant連携郵便番号
 * @property proostAddress proost / Payfant連携住所
 */
@Suppress("LongParameterList")
data class COR008ResponseModel(
    // リクエストトランザクショントークン
    @Json(name="requestTransactionToken")
    val requestTransactionToken: String? = null,

    // カート情報
    @Json(name="cartInfo")
    val cartInfo: PurchaseConfirmCartInfoModel? = null,

    // 配送先情報
    @Json(name="deliveryInfo")
    val deliveryInfo: DeliveryInfoModel? = null,

    // 画面表示制御情報
    @Json(name="viewControlInfo")
    val viewControlInfo: CartViewControlInfoModel? = null,

    // 決済連携カート復元FLAG
    @Json(name="paymentCartRestoreFlag")
    val paymentCartRestoreFlag: Boolean? = null,

    // 初期選択している決済方法
    @Json(name = "defaultPaymentMethod")
    val defaultPaymentMethod: String? = null,

    // クレジットカードロック状態
    @Json(name = "creditLockInfo")
    val creditLockInfo: CreditLockInfoModel? = null,

    // 配置予定商品有無FLAG
    @Json(name = "attachedFlg")
    val attachedFlg: Boolean? = null,

    // たばこFLAG
    @Json(name = "cigaretteFlag")
    val cigaretteFlag: Boolean? = null,

    // 選択している決済方法
    @Json(name = "selectedPaymentMethod")
    val selectedPaymentMethod: String? = null,

    /**
     * クレジットカード有効FLG
     * true：有効
     */
    @Json(name = "creditCardFlg")
    val creditCardFlg: Boolean? = null,

    // クレジットカード残枚数
    @Json(name = "creditCardCounts")
    val creditCardCounts: String? = null,

    // 入力モードFLAG
    @Json(name = "nameInputModeFlg")
    val nameInputModeFlg: Boolean? = null,

    // proostまたはpayfant連携姓入力エラーFLG
    @Json(name = "proostFamilyNameErrorFlg")
    val proostFamilyNameErrorFlg: Boolean? = null,

    // proostまたはpayfant連携名入力エラーFLG
    @Json(name = "proostFirstNameErrorFlg")
    val proostFirstNameErrorFlg: Boolean? = null,

    // COR-008用エラーリスト
    @Json(name = "step4ErrorList")
    val step4ErrorList: List<Step4ErrorModel>? = null,

    // 支払方法復元フラグ
    @Json(name="cartRestorePopup")
    val cartRestorePopup: String? = null,

    // POSAカード利用確定管理番号
    @Json(name = "codePaymentManagementNo")
    val codePaymentManagementNo: String? = null,

    // nanacoエラー情報
    @Json(name="nanacoUseErrorInfoList")
    val nanacoUseErrorInfoList: List<String>? = null,

    // キャンペーンエラー情報
    @Json(name="campaignCodeErrorInfoList")
    val campaignCodeErrorInfoList: List<String>? = null,

    // クーポンエラー情報
    @Json(name="couponErrorInfoList")
    val couponErrorInfoList: List<String>? = null,

    // 適用クーポン情報
    @Json(name = "applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,

    // 配送先住所情報
    @Json(name = "deliveryAddressInfo")
    val deliveryAddressInfo: DeliveryAddressInfoModel? = null,

    // nanacoポイント残高
    @Json(name = "nanacoPointBalance")
    val nanacoPointBalance: Int? = null,
    // ポイント利用数
    @Json(name = "usePoints")
    val usePoints: Int? = null,

    /**
     * proost / Payfant連携電話番号1
     */
    @Json(name = "telNum1")
    val telNum1: String? = null,

    /**
     * proost / Payfant連携電話番号2
     */
    @Json(name = "telNum2")
    val telNum2: String? = null,

    /**
     * proost / Payfant連携電話番号3
     */
    @Json(name = "telNum3")
    val telNum3: String? = null,

    /**
     * proost / Payfant連携姓
     */
    @Json(name = "familyName")
    val familyName: String? = null,

    /**
     * proost / Payfant連携名
     */
    @Json(name = "givenName")
    val givenName: String? = null,

    /**
     * proost / Payfant連携郵便番号
     */
    @Json(name = "proostPostalCode")
    val proostPostalCode: String? = null,

    /**
     * proost / Payfant連携住所
     */
    @Json(name = "proostAddress")
    val proostAddress: String? = null,


)
