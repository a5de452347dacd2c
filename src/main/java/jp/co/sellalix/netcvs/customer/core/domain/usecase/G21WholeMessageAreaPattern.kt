package jp.co.sellalix.netcvs.customer.core.domain.usecase

/**
 * メッセージエリア全体の
 * 表示パターン
 *
 */
enum class G21WholeMessageAreaPattern {
    /** - パターン1　or 何も表示しない  */
    PATTERN1_OR_NONE,

    /** - パターン2  */
    PATTERN2,

    /** - パターン2および3  */
    PATTERN2AND3,
}
