package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import e1.z_2
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.component.G21InputMobilePhoneNumber
import jp.co.sellalix.netcvs.customer.feature.order.component.G21InputName
import n2.f_2

/**
 * Emits its spacers and rows straight into the caller's layout with no container of its own, so
 * the height spacers only separate blocks when the caller stacks children vertically.
 */
@Composable
private fun InputMobilePhoneNumberArea(
    state: G21PurchaseConfirmUiState,
    updateInputFieldState: () -> Unit,
    inputtedTelNo1: MutableState<String>,
    inputtedTelNo2: MutableState<String>,
    inputtedTelNo3: MutableState<String>
) {
    val inputMobilePhoneNumberLabel: String = state.getStrRes(StringResourceG21.CS_G21_025)
    val telNoCaution1: String = state.getStrRes(StringResourceG21.CS_G21_026)

    Spacer(modifier = Modifier.height(21.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BoldText(
            text = inputMobilePhoneNumberLabel,
            color = Black,
            lineHeight = 13f
        )
        Spacer(modifier = Modifier.width(4.dp))
        NoToSansJpText(
            text = telNoCaution1,
            color = z_2.h,
            fontSize = 10f
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    // The end padding narrows the whole row. The three equal weights then split what is left after
    // the separators, so all fields get the same width even though they take 3, 4 and 4
    // characters.
    Row(
        modifier = Modifier.padding(end = 44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Every field calls updateInputFieldState on each change, so the shared state is refreshed
        // whichever part is edited.
        G21InputMobilePhoneNumber(
            modifier = Modifier.weight(1f, true).clip(RoundedCornerShape(3.dp)),
            state = state.getFirstMobilePhoneState(),
            inputtedText = inputtedTelNo1,
            maxLength = 3,
            doOnChanged = updateInputFieldState
        )
        // The same separator string sits between the first and second parts and between the second
        // and third.
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_132),
            modifier = Modifier.padding(4.dp)
        )
        G21InputMobilePhoneNumber(
            modifier = Modifier.weight(1f, true).clip(RoundedCornerShape(3.dp)),
            state = state.getSecondMobilePhoneState(),
            inputtedText = inputtedTelNo2,
            maxLength = 4,
            doOnChanged = updateInputFieldState
        )
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_132),
            modifier = Modifier.padding(4.dp)
        )
        G21InputMobilePhoneNumber(
            modifier = Modifier.weight(1f, true).clip(RoundedCornerShape(3.dp)),
            state = state.getThirdMobilePhoneState(),
            inputtedText = inputtedTelNo3,
            maxLength = 4,
            doOnChanged = updateInputFieldState
        )
    }
    Spacer(modifier = Modifier.height(11.dp))

    Row {
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_028),
            fontSize = 11f
        )
        // This second text gets its own baseline shift, so it does not sit on the same baseline as
        // the first.
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_029),
            fontSize = 11f,
            baselineShift = f_2(0.55f)
        )
    }
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Unlike the phone area, the label strings arrive as arguments rather than being read from state.
 */
@Composable
private fun InputNameArea(
    state: G21PurchaseConfirmUiState,
    updateInputFieldState: () -> Unit,
    inputtedFamilyName: MutableState<String>,
    inputtedFirstName: MutableState<String>,
    nameLabel: String,
    asterisk: String,
    familyNameLabel: String,
    firstNameLabel: String
) {
    // One size keeps the family-name and first-name labels matching.
    val labelSize = 13.0f
    Spacer(modifier = Modifier.height(21.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BoldText(
            text = nameLabel,
            lineHeight = 13f
        )
        NoToSansJpText(
            text = asterisk,
            color = z_2.h,
            fontSize = 10f
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    TextByDp(
        text = familyNameLabel,
        color = Black,
        fontSize = labelSize,
        modifier = Modifier.padding(bottom = 5.dp)
    )
    // The field starts from the stored initial family name and then writes edits into
    // inputtedFamilyName.
    G21InputName(
        modifier = Modifier.clip(RoundedCornerShape(3.dp)),
        state = state.getFamilyNameInputState(),
        inputtedText = inputtedFamilyName,
        initialInputText = state.getG21InitialInputState().initFamilyName,
        doOnChanged = updateInputFieldState
    )
    Spacer(modifier = Modifier.height(8.dp))
    TextByDp(
        text = firstNameLabel,
        color = Black,
        fontSize = labelSize,
        modifier = Modifier.padding(bottom = 5.dp)
    )
    G21InputName(
        modifier = Modifier.clip(RoundedCornerShape(3.dp)),
        state = state.getFirstNameInputState(),
        inputtedText = inputtedFirstName,
        initialInputText = state.getG21InitialInputState().initFirstName,
        doOnChanged = updateInputFieldState
    )
    Spacer(modifier = Modifier.height(16.dp))
}
