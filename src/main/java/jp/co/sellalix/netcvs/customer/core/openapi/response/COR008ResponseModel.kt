package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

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
    @JsonName(name="requestTransactionToken")
    val requestTransactionToken: String? = null,

    // カート情報
    @JsonName(name="cartInfo")
    val cartInfo: PurchaseConfirmCartInfoModel? = null,

    // 配送先情報
    @JsonName(name="deliveryInfo")
    val deliveryInfo: DeliveryInfoModel? = null,

    // 画面表示制御情報
    @JsonName(name="viewControlInfo")
    val viewControlInfo: CartViewControlInfoModel? = null,

    // 決済連携カート復元FLAG
    @JsonName(name="paymentCartRestoreFlag")
    val paymentCartRestoreFlag: Boolean? = null,

    // 初期選択している決済方法
    @JsonName(name = "defaultPaymentMethod")
    val defaultPaymentMethod: String? = null,

    // クレジットカードロック状態
    @JsonName(name = "creditLockInfo")
    val creditLockInfo: CreditLockInfoModel? = null,

    // 配置予定商品有無FLAG
    @JsonName(name = "attachedFlg")
    val attachedFlg: Boolean? = null,

    // たばこFLAG
    @JsonName(name = "cigaretteFlag")
    val cigaretteFlag: Boolean? = null,

    // 選択している決済方法
    @JsonName(name = "selectedPaymentMethod")
    val selectedPaymentMethod: String? = null,

    /**
     * クレジットカード有効FLG
     * true：有効
     */
    @JsonName(name = "creditCardFlg")
    val creditCardFlg: Boolean? = null,

    // クレジットカード残枚数
    @JsonName(name = "creditCardCounts")
    val creditCardCounts: String? = null,

    // 入力モードFLAG
    @JsonName(name = "nameInputModeFlg")
    val nameInputModeFlg: Boolean? = null,

    // proostまたはpayfant連携姓入力エラーFLG
    @JsonName(name = "proostFamilyNameErrorFlg")
    val proostFamilyNameErrorFlg: Boolean? = null,

    // proostまたはpayfant連携名入力エラーFLG
    @JsonName(name = "proostFirstNameErrorFlg")
    val proostFirstNameErrorFlg: Boolean? = null,

    // COR-008用エラーリスト
    @JsonName(name = "step4ErrorList")
    val step4ErrorList: List<Step4ErrorModel>? = null,

    // 支払方法復元フラグ
    @JsonName(name="cartRestorePopup")
    val cartRestorePopup: String? = null,

    // POSAカード利用確定管理番号
    @JsonName(name = "codePaymentManagementNo")
    val codePaymentManagementNo: String? = null,

    // nanacoエラー情報
    @JsonName(name="nanacoUseErrorInfoList")
    val nanacoUseErrorInfoList: List<String>? = null,

    // キャンペーンエラー情報
    @JsonName(name="campaignCodeErrorInfoList")
    val campaignCodeErrorInfoList: List<String>? = null,

    // クーポンエラー情報
    @JsonName(name="couponErrorInfoList")
    val couponErrorInfoList: List<String>? = null,

    // 適用クーポン情報
    @JsonName(name = "applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,

    // 配送先住所情報
    @JsonName(name = "deliveryAddressInfo")
    val deliveryAddressInfo: DeliveryAddressInfoModel? = null,

    // nanacoポイント残高
    @JsonName(name = "nanacoPointBalance")
    val nanacoPointBalance: Int? = null,
    // ポイント利用数
    @JsonName(name = "usePoints")
    val usePoints: Int? = null,

    /**
     * proost / Payfant連携電話番号1
     */
    @JsonName(name = "telNum1")
    val telNum1: String? = null,

    /**
     * proost / Payfant連携電話番号2
     */
    @JsonName(name = "telNum2")
    val telNum2: String? = null,

    /**
     * proost / Payfant連携電話番号3
     */
    @JsonName(name = "telNum3")
    val telNum3: String? = null,

    /**
     * proost / Payfant連携姓
     */
    @JsonName(name = "familyName")
    val familyName: String? = null,

    /**
     * proost / Payfant連携名
     */
    @JsonName(name = "givenName")
    val givenName: String? = null,

    /**
     * proost / Payfant連携郵便番号
     */
    @JsonName(name = "proostPostalCode")
    val proostPostalCode: String? = null,

    /**
     * proost / Payfant連携住所
     */
    @JsonName(name = "proostAddress")
    val proostAddress: String? = null,


)
