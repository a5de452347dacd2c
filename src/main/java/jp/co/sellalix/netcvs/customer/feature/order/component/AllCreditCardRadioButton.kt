/*
 * Renders the saved credit cards as one radio group of rows, with a divider above each row.
 * AllCreditCardRadioButton decides, per card, whether its row is selectable, highlighted as a
 * payment error or disabled. It works from the lock flag and the card's state, then passes
 * CreditCardItem callbacks bound to the card's index. CreditCardItem picks the row's background
 * and click behaviour, shows the card text and, for the selected row only, the CVV entry area. The
 * caller holds both the selection and the CVV strings, so every change goes out through a callback
 * and comes back as new parameters.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Divider
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SafeRadioButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeSelectable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Takes parallel lists: the CVV for card i is read from inputtedCreditCvvList at index i.
 */
@Composable
fun AllCreditCardRadioButton(
    creditCardClientLockFlg: Boolean,
    allCreditCardStateAndTextInfo: List<CreditCardStateAndTextInfo>,
    updateSelectedCreditCard: (Int) -> Unit,
    onClickCvvHelpIcon: () -> Unit,
    onChangeCreditCvv: (String, Int) -> Unit,
    inputtedCreditCvvList: List<String>
) {
    // selectableGroup merges the rows' selectable semantics so accessibility services treat them
    // as a single radio group.
    Column(modifier = Modifier.selectableGroup()) {
        // The index ties together the card list, the CVV list and both callbacks, so the two lists
        // must stay in the same order; typing in the third row calls onChangeCreditCvv(value, 2).
        allCreditCardStateAndTextInfo.forEachIndexed { index, info ->
            Divider()
            // A true lock flag sends every card to the disabled branch, whatever its own state.
            if (!creditCardClientLockFlg) {
                // Any state other than Normal, Error and UnableToUse draws only the divider and no
                // row.
                when (info.creditCardState) {
                    CreditCardRadioButtonState.Normal,
                    CreditCardRadioButtonState.Error -> {
                        // Normal and Error share this branch and differ only in isPayError, which
                        // adds the red background. A CVV list shorter than the card list gives an
                        // empty string here rather than an exception.
                        CreditCardItem(
                            creditCardStateAndTextInfo = info,
                            isUnableToUse = false,
                            isPayError = info.creditCardState == CreditCardRadioButtonState.Error,
                            isSelected = info.isSelected,
                            onClickCreditCard = { updateSelectedCreditCard(index) },
                            onClickCvvHelpIcon = onClickCvvHelpIcon,
                            onChangeCreditCvv = { cvvValue ->
                                onChangeCreditCvv(cvvValue, index)
                            },
                            inputtedCreditCvv = inputtedCreditCvvList.getOrNull(index) ?: ""
                        )
                    }

                    // The row is forced unselected and gets a no-op click, so an isSelected left
                    // set on an unusable card can never open the CVV area.
                    CreditCardRadioButtonState.UnableToUse -> {
                        CreditCardItem(
                            creditCardStateAndTextInfo = info,
                            isUnableToUse = true,
                            isPayError = false,
                            isSelected = false,
                            onClickCreditCard = {},
                            onClickCvvHelpIcon = onClickCvvHelpIcon,
                            onChangeCreditCvv = { cvvValue ->
                                onChangeCreditCvv(cvvValue, index)
                            },
                            inputtedCreditCvv = inputtedCreditCvvList.getOrNull(index) ?: ""
                        )
                    }

                    else -> Unit
                }
            } else {
                // Locked cards are drawn exactly like UnableToUse ones.
                CreditCardItem(
                    creditCardStateAndTextInfo = info,
                    isUnableToUse = true,
                    isPayError = false,
                    isSelected = false,
                    onClickCreditCard = {},
                    onClickCvvHelpIcon = onClickCvvHelpIcon,
                    onChangeCreditCvv = { cvvValue ->
                        onChangeCreditCvv(cvvValue, index)
                    },
                    inputtedCreditCvv = inputtedCreditCvvList.getOrNull(index) ?: ""
                )
            }
        }
    }
}

/**
 * isUnableToUse is checked before isPayError, so a card flagged as both is drawn disabled and
 * gray.
 */
@Composable
private fun CreditCardItem(
    creditCardStateAndTextInfo: CreditCardStateAndTextInfo,
    isUnableToUse: Boolean,
    isPayError: Boolean,
    isSelected: Boolean,
    onClickCreditCard: () -> Unit,
    onClickCvvHelpIcon: () -> Unit,
    onChangeCreditCvv: (String) -> Unit,
    inputtedCreditCvv: String,
) {
    // Background comes before padding in the chain, so the gray fills the padded height too;
    // selectable with enabled false ignores taps.
    val safeSelectableModifier = if (isUnableToUse) {
        Modifier
            .background(color = LightGray, shape = RectangleShape)
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .safeSelectable(
                selected = false,
                enabled = false,
                onClick = {},
            )
    } else if (isPayError) {
        // Error rows stay selectable, so the user can still pick them and enter a CVV.
        Modifier
            .background(color = LightRed, shape = RectangleShape)
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .safeSelectable(
                selected = isSelected,
                role = Role.RadioButton,
                onClick = { onClickCreditCard() },
            )
    } else {
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .safeSelectable(
                selected = isSelected,
                role = Role.RadioButton,
                onClick = { onClickCreditCard() },
            )
    }

    Row(modifier = safeSelectableModifier) {
        // A null onClick leaves the click to the row's safeSelectable modifier, so a tap anywhere
        // in the row selects it; both colours are Green, so selected and unselected rows differ
        // only in the dot.
        SafeRadioButton(
            selected = isSelected,
            onClick = null,
            enabled = !isUnableToUse,
            colors = RadioButtonDefaults.colors(
                selectedColor = Green,
                unselectedColor = Green
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
        Column {
            // The unavailable message appears only on disabled rows, and only when it is
            // non-empty.
            if (isUnableToUse && creditCardStateAndTextInfo.unAvailable != "") {
                BoldText(creditCardStateAndTextInfo.unAvailable, color = Color.Red, fontSize = 13.dp)
            }
            TextByDp(text = creditCardStateAndTextInfo.blandNameAndLastFourDigits, fontSize = 13.dp)
            TextByDp(text = creditCardStateAndTextInfo.customerName, fontSize = 13.dp)
            TextByDp(text = creditCardStateAndTextInfo.expirationDate, fontSize = 13.dp)
            // Only the selected row shows CVV input; disabled rows always arrive with isSelected
            // false and never show it.
            if (isSelected) {
                InputCvvArea(
                    inputtedCreditCvv,
                    creditCardStateAndTextInfo.cvvText,
                    creditCardStateAndTextInfo.cvvRequiredMark,
                    creditCardStateAndTextInfo.cvvCautionWording,
                    onClickCvvHelpIcon,
                    onChangeCreditCvv,
                )
            }
        }
    }
}

@Composable
private fun PreviewCreditCardDetailRadioButtonSelect() {
    SevenNowTheme {

    }
}

@Composable
private fun PreviewCreditCardDetailRadioButtonError() {
    SevenNowTheme {

    }
}

@Composable
private fun PreviewCreditCardDetailRadioButtonUnableToUse() {
    SevenNowTheme {

    }
}
