/*
 * Holds the immutable screen state for the G33 cigarette-purchase guidance screen, combining
 * localized strings from strResMap with flags, optional texts and identifiers, per-step card
 * expansion and per-step processing markers. Being a data class of vals, updates go through copy,
 * yielding a new state. proostInaccessibleFlg and faceAuthorizeFailFlg are nullable, so they can
 * carry an unknown null besides true and false. confirmStepState is not stored but recomputed from
 * displayPattern through ConfirmStepState.of on every read, so it changes only when displayPattern
 * does.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * G33 タバコ購入についての画面状態.
 */
data class G33AboutPurchaseCigaretteUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    /** G21からの遷移フラグ */
    val isFromG21Flg: Boolean = false,
    /** 店舗なしフラグ */
    val noStoreFlg: Boolean = false,
    /** PROOSTにアクセスできないフラグ */
    val proostInaccessibleFlg: Boolean? = false,
    /** 顔認証失敗フラグ */
    val faceAuthorizeFailFlg: Boolean? = false,
    /** 住所判定をスキップするフラグ */
    val addressJudgementSkipFlg: Boolean = false,
    /** 表示パターン */
    val displayPattern: String? = null,
    /** エラーメッセージ */
    val errorMessage: String? = null,
    /** ステップ説明メッセージ */
    val stepMessage: String? = null,
    /** PROOST ID */
    val proostId: String? = null,
    /** 作業中判定フラグ */
    val workInProgressJudgeFlg: Boolean = false,
    /** タバコ削除フラグ */
    val cigaretteDeleteFlg: Boolean = false,
    /** PROOST配達SEQ番号 */
    val proostDeliverySeqNo: Int? = null,
    /** STEP1 確認カード展開状態 */
    val isStep1ConfirmCardExpanded: Boolean = false,
    /** STEP2 確認カード展開状態 */
    val isStep2ConfirmCardExpanded: Boolean = false,
    /** STEP3 確認カード展開状態 */
    val isStep3ConfirmCardExpanded: Boolean = false,
    /** 注意喚起文言1 タイトル */
    val cautionWording1Title: String? = null,
    /** 注意喚起文言1 詳細 */
    val cautionWording1Detail: String? = null,
    /** 注意喚起文言2 タイトル */
    val cautionWording2Title: String? = null,
    /** 注意喚起文言2 詳細 */
    val cautionWording2Detail: String? = null,
    /** パターン12のダイアログを閉じた状態 */
    val pattern12DialogClosed: Boolean = false,
    /** STEP1 処理中フラグ */
    val isStep1Processing: Boolean = false,
    /** STEP3 処理中フラグ */
    val isStep3Processing: Boolean = false
) : StringResourceState {
    /** displayPattern から確認ステップの状態を求める派生プロパティ */
    val confirmStepState: ConfirmStepState
        get() = ConfirmStepState.of(displayPattern)

    /**
     * loading is one instance built from every default: an empty string map, false flags, and null
     * texts and ids, so a null displayPattern is what confirmStepState receives.
     */
    companion object {
        /** ローディング初期状態 */
        val loading = G33AboutPurchaseCigaretteUiState()
    }
}
