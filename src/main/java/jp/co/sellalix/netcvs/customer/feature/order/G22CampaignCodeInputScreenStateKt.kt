/*
 * Builds the campaign code input screen state for Compose. It seeds the view model with the
 * incoming campaign code and keeps one state instance across recompositions.
 */
@file:JvmName("G22CampaignCodeInputScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
internal fun rememberG22CampaignCodeInputScreenState(
    /** キャンペーンコード */
    campaignCode: String,
    model: G22CampaignCodeInputViewModel = hiltViewModel(),
    navigate: G22CampaignCodeInputScreenNavigate,
    commonNavigator: CommonNavigator
): G22CampaignCodeInputScreenState {
    val stateInitializer = initializer(commonNavigator)
    // remember has no keys, so updateCampaignCode runs only on first composition. Recompositions
    // neither overwrite the user's edits nor pick up a changed campaignCode argument.
    return remember {
        model.updateCampaignCode(campaignCode)
        G22CampaignCodeInputScreenState(navigate, model, stateInitializer)
    }
}
