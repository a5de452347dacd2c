/*
 * Immutable state for the notification settings screen: the loaded string resources plus the
 * feature and coupon notification flags.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G32NotificationSettingsUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val featureNotifyFlg: Boolean = false,
    val couponNotifyFlg: Boolean = false,
) : StringResourceState
