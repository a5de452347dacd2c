package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.LiquorMessageList
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * [G35LiquorNotationState] Event sealed interface.
 */
sealed interface G35LiquorNotationEvent {
    /** 読み込み中。 */
    object Loading : G35LiquorNotationEvent

    /** API エラー。 */
    data class ApiError(val storeApiException: Throwable) : G35LiquorNotationEvent

    /** ダイアログ表示。 */
    sealed interface Dialog : G35LiquorNotationEvent

    /**
     * G35酒類表記ダイアログを表示する。
     *
     * @param strResMap      画面で使用する文字列リソースマップ。
     * @param liquorMessageList 酒類の表記情報。
     */
    data class G35Dialog(
        val strResMap: Map<StringResource, String>,
        val liquorMessageList: LiquorMessageList
    ) : Dialog
}
