package jp.co.sellalix.netcvs.customer.core.model

/**
 * G04画面パラメータ
 */
data class G04ScreenParam(
    val isFromG01: Boolean = false,  // G01画面から遷移したかどうか
    val isFromG04: Boolean = false,  // G04画面から遷移したかどうか
    val isPurchaseConfirmation: Boolean = false,
    val logoutFlag: Boolean = false,
    val errorCode: String? = "", // エラーコード
    val qrStoreNo: String? = "",
)
