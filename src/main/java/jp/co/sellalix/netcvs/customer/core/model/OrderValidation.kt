/*
 * Carries the outcome of an order validation call, built from COR005ResponseModel by the
 * companion's of, with false and empty defaults for missing values.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR005ResponseModel

data class OrderValidation(
    val result: Boolean = false,
    val requestTransactionToken: String? = null,
    val errorInfoList: List<OrderValidationResult> = emptyList(),
)
{
    companion object {
        /**
         * A null result becomes false and a null errorInfoList becomes an empty list; each present
         * entry is converted by OrderValidationResult.of.
         */
        fun of(value: COR005ResponseModel): OrderValidation = OrderValidation(
            result = value.result ?: false,
            requestTransactionToken = value.requestTransactionToken,
            errorInfoList = value.errorInfoList?.map { OrderValidationResult.of(it) } ?: emptyList(),
        )
    }
}
