/*
 * Immutable UI state for the bottom app bar: string resources, coupon texts with a current index,
 * a cart count and an optional error, all defaulting to empty or zero.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class BottomAppBarUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val couponList: List<String> = emptyList(),
    val couponCurrentIndex: Int = 0,
    val cartCount: Int = 0,
    val apiError: Throwable? = null
) : StringResourceState
