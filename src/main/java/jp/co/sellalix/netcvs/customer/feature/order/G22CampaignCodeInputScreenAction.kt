package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G22キャンペーンコード入力画面のコールバック
 *
 * @property onFocusChangedCampaignCode キャンペーンコード欄のフォーカス状態変化イベント
 * @property onValueChangeCampaignCode キャンペーンコード欄の入力値が変わった際のイベント
 * @property onClickSetting 設定ボタン押下イベント
 * @property onClickUseCampaignCode キャンペーンコード利用ボタン押下イベント
 */
internal class G22CampaignCodeInputScreenAction(
    val onFocusChangedCampaignCode: (Boolean) -> Unit,
    val onValueChangeCampaignCode: (String) -> Unit,
    val onClickSetting: () -> Unit,
    val onClickUseCampaignCode: () -> Unit,
)
