/*
 * Holds the outcome of an order-time check as one error code plus optional detail values, and
 * builds it from an API ErrorInfoModel. The factory copies most fields across unchanged and turns
 * the order-window time strings into LocalTime values. Any value the response leaves null stays
 * null here.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.toApiErrorCode
import jp.co.sellalix.netcvs.customer.core.openapi.response.ErrorInfoModel

/**
 * 注文時チェック結果
 *
 * @property errorCode エラーコード。[ApiErrorCode]
 * @property goodsCode 対象ID。エラー種別により使い回される。
 * @property purchaseAmountMax 限度。エラー種別により使い回される。
 * @property taxExSubtotal 商品合計(税抜き)。エラー種別により使い回される。
 * @property cigaretteAmount タバコ金額。エラー種別により使い回される。
 * @property saleEnabledQuantity 購入可能個数。エラー種別により使い回される。
 * @property serviceMaxPrice 上限単価。エラー種別により使い回される。
 * @property minimumUsageShortagePrice 不足金額。エラー種別により使い回される。
 * @property orderEnabledStartTime 注文可能開始時間。エラー種別により使い回される。
 * @property orderEnabledEndTime 注文可能終了時間。エラー種別により使い回される。
 */
data class OrderValidationResult(
    val errorCode: ApiErrorCode? = null,
    val goodsCode: String? = null,
    val purchaseAmountMax: String? = null,
    val taxExSubtotal: String? = null,
    val cigaretteAmount: String? = null,
    val saleEnabledQuantity: Int? = null,
    val serviceMaxPrice: String? = null,
    val minimumUsageShortagePrice: String? = null,
    val orderEnabledStartTime: LocalTime? = null,
    val orderEnabledEndTime: LocalTime? = null,
) {
    companion object {
        /**
         * Maps an ErrorInfoModel field by field. The response's maxPrice lands in
         * purchaseAmountMax. errorCode goes through toApiErrorCode only when present, so a missing
         * code gives a null errorCode.
         */
        fun of(value: ErrorInfoModel): OrderValidationResult {
            return OrderValidationResult(
                errorCode = value.errorCode?.toApiErrorCode(),
                goodsCode = value.goodsCode,
                purchaseAmountMax = value.maxPrice,
                taxExSubtotal = value.taxExSubtotal,
                cigaretteAmount = value.cigaretteAmount,
                saleEnabledQuantity = value.saleEnabledQuantity,
                serviceMaxPrice = value.serviceMaxPrice,
                minimumUsageShortagePrice = value.minimumUsageShortagePrice,
                orderEnabledStartTime = value.orderEnabledStartTime?.let {
                    // Pattern H:m accepts one- or two-digit hour and minute, so "9:05" and "09:5"
                    // both give 09:05. A string of another shape makes parse throw
                    // DateTimeParseException, which escapes from of.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m"))
                },
                orderEnabledEndTime = value.orderEnabledEndTime?.let {
                    // Parsed the same way as the start time but on its own, so a null end time
                    // stays null even when a start time is present.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m"))
                },
            )
        }
    }
}
