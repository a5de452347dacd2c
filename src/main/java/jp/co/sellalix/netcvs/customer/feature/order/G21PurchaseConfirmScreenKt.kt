package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.feature.order.component.AreaTitleRow
import jp.co.sellalix.netcvs.customer.feature.order.component.G21CampaignCouponRadioButton
import jp.co.sellalix.netcvs.customer.feature.order.component.NavigateButton

private var notificationIdObservedByG21: String? = null

/**
 * The radio buttons get 16dp side padding, and the trailing 30dp spacer sits outside that padding.
 * Clicks pass straight to the given callbacks.
 */
@Composable
private fun CampaignCodeCouponArea(
    state: G21PurchaseConfirmUiState,
    onClickCampaignCodeCouponRadioButton: (state: CampaignCodeCouponRadioButtonState, index: Int) -> Unit,
    onClickSettingUseCampaignCode: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        G21CampaignCouponRadioButton(
            state = state,
            onClicked = onClickCampaignCodeCouponRadioButton,
            onClickSettingUseCampaignCode = onClickSettingUseCampaignCode
        )
    }
    Spacer(modifier = Modifier.height(30.dp))
}

@Composable
private fun CampaignCodeCouponMessageArea(
    state: G21PurchaseConfirmUiState,
    setScrollPosition: (Float) -> Unit
) {
    AreaTitleRow {
        BoldText(
            text = state.getStrRes(StringResourceG21.CS_G21_052),
            color = Black,
            fontSize = 14.dp,
        )
    }
    // 表示位置の縦座標をスクロール位置として通知する
    val onGloballyPositioned: (LayoutCoordinates) -> Unit =
        remember(setScrollPosition) { { setScrollPosition(it.positionInRoot().y) } }
    // The reported y is this column's top in root coordinates, so it sits just below the title
    // row. It is sent again whenever the column's global position changes. The callback is
    // remembered per setScrollPosition so the modifier keeps the same lambda across
    // recompositions.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned(onGloballyPositioned),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // コード適用エラーメッセージ表示
        state.campaignCodeCouponErrorMessage?.let { message ->
            Spacer(modifier = Modifier.height(20.dp))
            TextByDp(
                text = message,
                fontSize = 11.dp,
                color = Red,
                lineHeight = 18.dp,
            )
        }
        // クーポン情報がない場合の文言
        if (state.boxCouponInfoList.isEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
            TextByDp(
                text = state.getStrRes(StringResourceG21.CS_G21_153),
                fontSize = 11.dp,
                color = Red,
            )
        }
    }
    // The bottom gap follows isShowCampaignCodeCouponErrorMessage, not whether
    // campaignCodeCouponErrorMessage is non-null: 20dp when the flag is set, otherwise 21dp.
    if (state.isShowCampaignCodeCouponErrorMessage){
        Spacer(modifier = Modifier.height(20.dp))
    }
    else{
        Spacer(modifier = Modifier.height(21.dp))
    }
}

// ***********************************************************************************
//                    share element : ChangeAddressArea
// ***********************************************************************************
@Composable
private fun ChangeAddressArea(
    state: G21PurchaseConfirmUiState,
    onClickAddressChange: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the address text all width the button leaves, so the button keeps its
        // natural width at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textSize = 13.dp
            // The postal code is shown in its formatted form, while city and building come
            // unchanged from the initial input state.
            TextByDp(text = state.formattedPostalCode, fontSize = textSize)
            TextByDp(text = state.g21InitialInputState.initCity, fontSize = textSize)
            TextByDp(text = state.g21InitialInputState.initBuilding, fontSize = textSize)
        }
        when (state.g21InitialInputState.addressChangeState) {
            AddressChangeState.Changeable -> {
                NavigateButton(
                    text = state.getStrRes(StringResourceG21.CS_G21_024),
                    onClick = onClickAddressChange
                )
            }
            // 変更不可の場合はボタンを表示しない
            AddressChangeState.Unchangeable -> { }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}
