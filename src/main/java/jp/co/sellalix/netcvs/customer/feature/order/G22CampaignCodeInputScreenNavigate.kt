package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G22キャンペーンコード入力画面のエラーダイアログ等からの画面遷移用コールバック
 *
 * @property navigateToG21PurchaseConfirmHasError G22キャンペーンコード入力画面からG21注文確認画面へ遷移(エラーダイアログ等の表示用遷移パラメータをセットする版)
 * @property navigateToG21PurchaseConfirmUseCampaignCode G22キャンペーンコード入力画面からG21注文確認画面へ遷移(キャンペーンコード利用時)
 */
class G22CampaignCodeInputScreenNavigate(
    val navigateToG21PurchaseConfirmHasError: (popUpToRouteName: List<String>, errorMode: Int, showErrorDialog: Int) -> Unit,
    val navigateToG21PurchaseConfirmUseCampaignCode: () -> Unit,
)
