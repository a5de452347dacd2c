/*
 * Immutable UI state for entering a campaign code. confirmedCampaignCode defaults from
 * applyCouponInfo, and isCampaignCodeSet only checks that it is non-null. So building the state
 * with a non-null applyCouponInfo alone already counts the code as set.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G22CampaignCodeInputUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val editCampaignCode: String = "",
    val isCampaignCodeEditing: Boolean = false,
    val campaignCodeErrorMessage: String? = null,
    val isProcessing: Boolean = false,
    val applyCouponInfo: ApplyCouponInfo? = null,
    val confirmedCampaignCode: String? = applyCouponInfo?.campaignCode,
    val couponName: String? = applyCouponInfo?.campaignCode,
) : StringResourceState {
    companion object {
        /**
         * With all defaults the string map is empty and no code is confirmed, so isCampaignCodeSet
         * is false.
         */
        val loading: G22CampaignCodeInputUiState = G22CampaignCodeInputUiState()
    }
    val isCampaignCodeSet: Boolean
        get() {
            return this.confirmedCampaignCode != null
        }
}
