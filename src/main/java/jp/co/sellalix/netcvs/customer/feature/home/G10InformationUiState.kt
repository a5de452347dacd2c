/*
 * Holds the state of a notice list screen with a message area and a topic area: paging counters,
 * refresh flags, show-more visibility, the full fetched lists and the lists shown so far. It also
 * reformats slash-separated date strings into a dotted year.month.day form for display.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import timber.log.Timber
import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.model.domain.parseSlashyyyyMd


/**
 * A page shows numberOfDisplayItems notices, up to showLimitCount in all.
 */
data class G10InformationUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val messageAreaRefreshFlg: Boolean = true,
    val topicsAreaRefreshFlag: Boolean = true,
    val messageDisplayedCount: Int = 0,
    val topicsDisplayedCount: Int = 0,
    val isVisibleShowMoreMessage: Boolean = true,
    val isVisibleShowMoreTopic: Boolean = true,
    val messageCount: Int = 0,
    val topicsCount: Int = 0,
    val numberOfDisplayItems: Int = 10,
    val notificationForTargetList: List<NotificationData.Campaign> = emptyList(),
    val notificationForAllList: List<NotificationData.Campaign> = emptyList(),
    var notificationOriginForTargetList: List<NotificationData.Campaign> = emptyList(),
    var notificationOriginForAllList: List<NotificationData.Campaign> = emptyList(),
    /**
     * お知らせ表示上限件数
     */
    val showLimitCount: Int = 30
) : StringResourceState {

    /**
     * A single shared default instance, with both refresh flags on, a page of 10 and a limit of
     * 30.
     */
    companion object {
        val loading = G10InformationUiState()
    }

    /**
     * ローカルデータ(yyyy/M/d, yyyy/MM/dd)文字列からDateTime(yyyy.MM.dd)形式の文字列に変換
     * 変換に失敗した場合はそのままの文字列を返す
     */
    fun convertLocalDateTime(localDateTime: String): String {
        // An empty input returns at once, without trying to parse it.
        return if (localDateTime == "") {
            ""
        } else runCatching {
            // The parsed value is printed with two-digit month and day, so a single-digit month or
            // day in the input comes out zero-padded, with dots in place of slashes.
            parseSlashyyyyMd(localDateTime).format(DateTimeFormatter.ofPattern("yyyy.MM.dd", Locale.JAPAN))
        }.onFailure {
            // A parse or format failure is only logged, and the caller gets the input string back
            // unchanged.
            Timber.e(it)
        }.getOrDefault(localDateTime)
    }
}
