/*
 * Groups the callbacks a review question screen invokes; each passes the question id along with
 * the selection, step index or entered text.
 */
package jp.co.sellalix.netcvs.customer.feature.order

class G29QuestionAction(
    // 良いです、理由
    val onClickGood: (isSelected: Boolean?, questionId: String) -> Unit,
    // 改善要望、理由
    val onClickBad: (isSelected: Boolean?, questionId: String) -> Unit,
    // 予約できる頻度、理由
    val onClickStep: (index: Int, questionId: String) -> Unit,
    // 理由自由入力
    val onChangeReviewText: (value: String, questionId: String) -> Unit
)
