/*
 * Keeps three composable previews of G21CampaignCouponRadioButton, one for each
 * CampaignCodeCouponRadioButtonState value shown, and builds each from the shared
 * previewStringResourceG21Map. Every click callback is empty, so each preview shows only its fixed
 * radio state and never changes it.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

import jp.co.sellalix.netcvs.customer.feature.order.CampaignCodeCouponRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

// Preview content for each campaign coupon radio button selection.
internal object G21CampaignCouponRadioButtonLambdas {
    /**
     * Shows SelectUseCampaignCodeCode as the chosen state; the two-argument click handler ignores
     * both of its arguments.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        G21CampaignCouponRadioButton(
            state = G21PurchaseConfirmUiState(
                previewStringResourceG21Map,
                campaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode,
            ),
            onClickRadioButton = { _, _ -> },
            onClickSettingUseCampaignCode = {},
        )
    }

    /**
     * Same setup as lambda-1, but with SelectBoxCodeCoupon chosen.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        G21CampaignCouponRadioButton(
            state = G21PurchaseConfirmUiState(
                previewStringResourceG21Map,
                campaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon,
            ),
            onClickRadioButton = { _, _ -> },
            onClickSettingUseCampaignCode = {},
        )
    }

    /**
     * Same again, with SelectNoUseCampaignCodeCoupon chosen; the setting callback stays a no-op
     * here too.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        G21CampaignCouponRadioButton(
            state = G21PurchaseConfirmUiState(
                previewStringResourceG21Map,
                campaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon,
            ),
            onClickRadioButton = { _, _ -> },
            onClickSettingUseCampaignCode = {},
        )
    }
}
