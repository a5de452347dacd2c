package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.OrderValidationResult
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

/**
 * @property validationResult バリデーション結果
 * @property warningMessageCode バリデーション結果のwarningステータスの場合のエラーコード
 * @property g20GoodsErrorMessage エラーメッセージのリスト
 * @property orderValidationResult オーダーバリデーション状態
 */
data class G20ValidationCheck(
    val validationResult: Boolean,
    val warningMessageCode: ApiErrorCode?,
    val g20GoodsErrorMessage: List<G20GoodsErrorMessage>,
    val orderValidationResult: OrderValidationResult,
)
