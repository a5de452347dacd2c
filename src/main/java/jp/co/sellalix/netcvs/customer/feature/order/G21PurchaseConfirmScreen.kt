package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.order.component.AreaTitleRow
import jp.co.sellalix.netcvs.customer.feature.order.component.G21CutleryRadioButton
import jp.co.sellalix.netcvs.customer.feature.order.component.G21DeliveryAddressMap

/**
 * Title row for the cutlery section: a bold label with a small red note beside it, then 20dp of
 * space before the content below.
 */
@Composable
private fun CutleryMessageArea(strResMap: Map<StringResource, String>) {
    val cutleryLabel = strResMap.getStrRes(StringResourceG21.CS_G21_030)
    val cutleryAsteriskLabel = strResMap.getStrRes(StringResourceG21.CS_G21_031)

    AreaTitleRow {
        BoldText(text = cutleryLabel, fontSize = 14)
        Spacer(Modifier.width(8.dp))
        NoToSansJpText(text = cutleryAsteriskLabel, color = Color.Red, fontSize = 10)
    }
    Spacer(Modifier.height(20.dp))
}

/**
 * Cutlery choice block: icon with heading, a note, then the needed or not-needed radio pair, with
 * the current selection taken from state.
 */
@Composable
private fun CutleryArea(
    state: G21PurchaseConfirmUiState,
    onClickCutleryRadioButton: (CutleryRadioButtonState) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.g21_ic_cutlery),
                contentDescription = "cutlery",
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(16.dp))
            TextByDp(text = state.getStrRes(StringResourceG21.CS_G21_032), fontSize = 14)
        }

        Spacer(Modifier.height(16.dp))

        NoToSansJpText(text = state.getStrRes(StringResourceG21.CS_G21_033), fontSize = 10)

        Spacer(Modifier.height(16.dp))

        // カトラリー有無ラジオボタン群
        G21CutleryRadioButton(
            cutleryRadioButtonState = state.cutleryRadioButtonState,
            cssNeeded = state.getStrRes(StringResourceG21.CS_G21_034),
            cssNotNeeded = state.getStrRes(StringResourceG21.CS_G21_035),
            reorderFlg = state.reorderFlg,
            onClickCutleryRadioButton = onClickCutleryRadioButton,
        )

        // The extra notice appears only on reorders; the radio group gets the same flag, so both
        // must read state.reorderFlg.
        if (state.reorderFlg) {
            BoldText(text = state.getStrRes(StringResourceG21.CS_G21_036), fontSize = 13)
        }

        Spacer(Modifier.height(16.dp))
    }
}

// ============================================================
// 配送先エリア
// ============================================================

@Composable
private fun DeliveryAddressArea(
    state: G21PurchaseConfirmUiState,
    updateInputFieldState: () -> Unit,
    inputtedFamilyName: MutableState<String>,
    inputtedFirstName: MutableState<String>,
    inputtedTelNo1: MutableState<String>,
    inputtedTelNo2: MutableState<String>,
    inputtedTelNo3: MutableState<String>,
    confirmedAddressCheckBox: MutableState<Boolean>,
    onClickAddressChange: () -> Unit,
    onClickAddressAdjust: () -> Unit,
) {
    // Order is map, address, name fields, then mobile number. Each Divider separates two of these
    // groups.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 17.dp),
    ) {
        // 再注文でない場合のみ地図を表示
        val cartInfo = state.orderCustomerInfo.cartInfo
        // Only an explicit false shows the map; a null cartInfo or a null reorderFlg hides it.
        // This reads cartInfo's flag, not state.reorderFlg.
        if (cartInfo?.reorderFlg == false) {
            G21DeliveryAddressMap(
                state = state,
                confirmedAddressCheckBox = confirmedAddressCheckBox,
                onClickAddressAdjust = onClickAddressAdjust,
                updateInputFieldState = updateInputFieldState,
            )
            // The gap belongs to the map and is skipped with it, so the address area sits directly
            // under the section top on reorders.
            Spacer(Modifier.height(27.dp))
        }

        // お届け先住所
        ChangeAddressArea(state, onClickAddressChange)

        Divider()

        // The 44dp end padding makes the name fields narrower than the phone fields below.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(end = 44.dp),
        ) {
            val cssFamilyName = state.getStrRes(StringResourceG21.CS_G21_020)
            val cssFirstName = state.getStrRes(StringResourceG21.CS_G21_021)
            val cssTelNo1 = state.getStrRes(StringResourceG21.CS_G21_022)
            val cssTelNo3 = state.getStrRes(StringResourceG21.CS_G21_023)

            // お名前入力欄
            InputNameArea(
                state,
                updateInputFieldState,
                inputtedFamilyName,
                inputtedFirstName,
                cssFamilyName,
                cssFirstName,
                cssTelNo1,
                cssTelNo3,
            )
        }

        Divider()

        // 携帯電話番号入力欄
        InputMobilePhoneNumberArea(
            state,
            updateInputFieldState,
            inputtedTelNo1,
            inputtedTelNo2,
            inputtedTelNo3,
        )
    }
}
