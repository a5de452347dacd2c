/*
 * Draws a coupon choice as a radio group with a fixed row order: the campaign-code row, one row
 * per entry in boxCouponInfoList, then the no-use row. The state's
 * campaignCodeCouponRadioButtonState picks one of three private builders, and each builder draws
 * those same rows but marks a different one selected. The component keeps no selection of its own:
 * every click goes out through onClickRadioButton, and the highlighted row changes only when the
 * caller supplies a new state. Only the campaign-code builder adds the applied coupon name and the
 * setting button beneath its row.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.CampaignCodeCouponRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * The radio row's click passes a second argument: the list index of a box coupon, or null for the
 * campaign-code and no-use rows. onClickSettingUseCampaignCode fires only from the button, and
 * only when the campaign-code option is the current one.
 */
@Composable
fun G21CampaignCouponRadioButton(
    state: G21PurchaseConfirmUiState,
    onClickRadioButton: (CampaignCodeCouponRadioButtonState, selectedBoxCouponIndex: Int?) -> Unit,
    onClickSettingUseCampaignCode: () -> Unit
) {

    // selectableGroup marks the rows below as one selectable group for accessibility, so they are
    // read as a single radio set.
    Column(
        modifier = Modifier.selectableGroup()
    ) {
        // For any other enum value, the else branch leaves the column empty, so no rows are drawn.
        when (state.campaignCodeCouponRadioButtonState) {
            CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode -> {
                SelectUseCampaignCodeCode(
                    state, onClickRadioButton, onClickSettingUseCampaignCode
                )
            }

            CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon -> {
                SelectBoxCodeCoupon(state, onClickRadioButton)
            }

            CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon -> {
                SelectNoUseCampaignCodeCoupon(state, onClickRadioButton)
            }

            else -> {

            }
        }
    }
}

@Composable
private fun SelectUseCampaignCodeCode(
    state: G21PurchaseConfirmUiState,
    onClick: (CampaignCodeCouponRadioButtonState, selectedBoxCouponIndex: Int?) -> Unit,
    onClickSettingUseCampaignCode: () -> Unit
) {

    // Clicking this row while it is already selected still reports SelectUseCampaignCodeCode with
    // a null index, so the caller may get repeat events.
    G21SingleLineRadioButton(
        title = state.getStrRes(StringResourceG21.CS_G21_053),
        isSelected = true,
        onClick = {
            onClick(
                CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode,
                null
            )
        }
    )

    // 15dp is the normal gap between rows; the branch below swaps it for 19dp only in the no-name
    // case.
    val applyCouponNameSpacerHeight = 15.dp
    // Larger gap when no coupon name is shown above the setting button
    Spacer(
        modifier = Modifier.height(
            if (state.g21InitialInputState.applyCouponName == "") {
                // Example: with an empty name the result is 19dp, then the button. With a name it
                // is 15dp, the bold name, 12dp, then the button, because SettingUseCampaignCode
                // adds that 12dp itself.
                19.dp
            } else {
                applyCouponNameSpacerHeight
            }
        )
    )

    // The coupon name is passed unfiltered; SettingUseCampaignCode decides whether to show it.
    SettingUseCampaignCode(
        state.g21InitialInputState.applyCouponName,
        state.getStrRes(StringResourceG21.CS_G21_054),
        onClickSettingUseCampaignCode
    )

    // In this branch every box coupon is shown unselected. Index i is the position in
    // boxCouponInfoList, and the caller uses it to map the click back to a coupon.
    state.boxCouponInfoList.forEachIndexed { i, boxCouponInfo ->
        G21SingleLineRadioButton(
            title = boxCouponInfo.couponName,
            isSelected = false,
            onClick = {
                onClick(CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon, i)
            }
        )
        // The gap follows every coupon, including the last one, so the no-use row always sits 15dp
        // below the list. With an empty list the no-use row follows the setting section directly.
        Spacer(modifier = Modifier.height(applyCouponNameSpacerHeight))
    }

    G21SingleLineRadioButton(
        title = state.getStrRes(StringResourceG21.CS_G21_055),
        isSelected = false,
        onClick = {
            onClick(
                CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon,
                null
            )
        }
    )
}

@Composable
private fun SelectBoxCodeCoupon(
    state: G21PurchaseConfirmUiState,
    onClick: (CampaignCodeCouponRadioButtonState, selectedBoxCouponIndex: Int?) -> Unit
) {

    // Campaign-code row, unselected; this branch never shows the setting section.
    G21SingleLineRadioButton(
        title = state.getStrRes(StringResourceG21.CS_G21_053),
        isSelected = false,
        onClick = {
            onClick(
                CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode,
                null
            )
        }
    )

    val applyCouponNameSpacerHeight = 15.dp

    Spacer(modifier = Modifier.height(applyCouponNameSpacerHeight))

    // Example: with selectedBoxCouponIndex = 0 and one coupon, that row is selected. With a null
    // index, or one outside the list, no row in the group is selected.
    state.boxCouponInfoList.forEachIndexed { i, boxCouponInfo ->
        G21SingleLineRadioButton(
            title = boxCouponInfo.couponName,
            isSelected = state.selectedBoxCouponIndex?.let { it == i } ?: false,
            onClick = {
                onClick(CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon, i)
            }
        )
        // The same trailing gap as in the other builders keeps the row spacing equal across all
        // three states.
        Spacer(modifier = Modifier.height(applyCouponNameSpacerHeight))
    }

    G21SingleLineRadioButton(
        title = state.getStrRes(StringResourceG21.CS_G21_055),
        isSelected = false,
        onClick = {
            onClick(
                CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon,
                null
            )
        }
    )
}

@Composable
private fun SelectNoUseCampaignCodeCoupon(
    state: G21PurchaseConfirmUiState,
    onClick: (CampaignCodeCouponRadioButtonState, selectedBoxCouponIndex: Int?) -> Unit
) {
    // This builder matches SelectBoxCodeCoupon except for the selected flags. Any change to row
    // order or spacing has to be made in all three builders.
    G21SingleLineRadioButton(
        title = state.getStrRes(StringResourceG21.CS_G21_053),
        isSelected = false,
        onClick = {
            onClick(
                CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode,
                null
            )
        }
    )

    val applyCouponNameSpacerHeight = 15.dp
    Spacer(modifier = Modifier.height(applyCouponNameSpacerHeight))

    state.boxCouponInfoList.forEachIndexed { i, boxCouponInfo ->
        G21SingleLineRadioButton(
            title = boxCouponInfo.couponName,
            isSelected = false,
            onClick = {
                onClick(CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon, i)
            }
        )
        Spacer(modifier = Modifier.height(applyCouponNameSpacerHeight))
    }

    // The no-use row is the only one selected here; every box coupon row above it is drawn
    // unselected.
    G21SingleLineRadioButton(
        title = state.getStrRes(StringResourceG21.CS_G21_055),
        isSelected = true,
        onClick = {
            onClick(
                CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon,
                null
            )
        }
    )
}

@Composable
private fun SettingUseCampaignCode(
    applyCouponText: String,
    useCampaignCodeSettingButtonText: String,
    onClickSettingUseCampaignCode: () -> Unit
) {

    // The 47dp start padding indents the coupon name and the button relative to the radio rows.
    Column(
        modifier = Modifier.padding(start = 47.dp)
    ) {

        // An empty name skips both the text and its 12dp gap, which is why the caller uses the
        // taller spacer in that case.
        if (applyCouponText != "") {
            BoldText(
                applyCouponText,
                color = Black,
                fontSize = 13.dp,
                lineHeight = 20.dp
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The button's click goes straight to the caller's onClickSettingUseCampaignCode.
        NavigateButton(useCampaignCodeSettingButtonText, onClickSettingUseCampaignCode)

        // The 21dp bottom gap separates this section from the first box coupon row, or from the
        // no-use row if there are no box coupons.
        Spacer(modifier = Modifier.height(21.dp))
    }
}

/**
 * Preview of the campaign-code state with one box coupon. No coupon name is set there, so it shows
 * the 19dp gap with no bold name.
 */
@Preview(showBackground = true, backgroundColor = 0xffffff)
@Composable
private fun PreviewG21CampaignCouponRadioButtonSelectUseCampaignCode() {
    SevenNowTheme {
        G21CampaignCouponRadioButton(
            state = G21PurchaseConfirmUiState(
                campaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode,
                boxCouponInfoList = listOf(BoxCouponInfo(couponCd = "b", couponName = "c")),
            ),
            onClickRadioButton = { _, _ -> },
            onClickSettingUseCampaignCode = {}
        )
    }
}

/**
 * Preview of the box-coupon state; selectedBoxCouponIndex = 0 selects the only coupon row.
 */
@Preview(showBackground = true, backgroundColor = 0xffffff)
@Composable
private fun PreviewG21CampaignCouponRadioButtonSelectBoxCoupon() {
    SevenNowTheme {
        G21CampaignCouponRadioButton(
            state =
            G21PurchaseConfirmUiState(
                campaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon,
                boxCouponInfoList = listOf(BoxCouponInfo(couponCd = "b", couponName = "クーポン名")),
                selectedBoxCouponIndex = 0,
            ),
            onClickRadioButton = { _, _ -> },
            onClickSettingUseCampaignCode = {}
        )
    }
}

/**
 * Preview of the no-use state, where the last row is selected and the setting section is absent.
 */
@Preview(showBackground = true, backgroundColor = 0xffffff)
@Composable
private fun PreviewG21CampaignCouponRadioButtonSelectNoUseCampaignCoupon() {
    SevenNowTheme {
        G21CampaignCouponRadioButton(
            state =
            G21PurchaseConfirmUiState(
                campaignCodeCouponRadioButtonState = CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon,
                boxCouponInfoList = listOf(BoxCouponInfo(couponCd = "b", couponName = "クーポン名")),
            ),
            onClickRadioButton = { _, _ -> },
            onClickSettingUseCampaignCode = {}
        )
    }
}
