/*
 * Shows the error dialog for a cigarette subtotal that is over its limit. The public entry reads
 * localized strings from the view model's UI state and, once they are loaded, passes them with the
 * limit price to a stateless content composable. That composable builds a single-button dialog
 * whose button and back key run the same dismiss callback.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
internal fun G86CigaretteSubtotalOverContent(
    price: Price?,
    onDismiss: () -> Unit,
    strResMap: Map<StringResource, String>,
    shouldPlayAnimation: Boolean = true,
) {
    // Prefix and suffix wrap the amount: a price whose withComma is "1,000" yields prefix +
    // "1,000" + suffix.
    val prefix = strResMap.getStrRes(StringResourceG86.CS_G86_025)
    val suffix = strResMap.getStrRes(StringResourceG86.CS_G86_026)
    val buttonLabel = strResMap.getStrRes(StringResourceG86.CS_G86_027)
    SingleButtonDialog(
        buttonText = buttonLabel,
        onClick = onDismiss,
        onPressBackKey = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // A null price becomes an empty string, so prefix and suffix are joined with no amount
        // between them.
        val formattedPrice = price?.withComma ?: ""
        TextByDp(
            text = prefix + formattedPrice + suffix,
            color = Black,
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
            lineHeight = 20.dp,
        )
    }
}

/**
 * 小計合計超過エラー
 *
 * @param max 上限金額
 */
@Composable
fun G86CigaretteSubtotalOverDialog(
    max: Price,
    onDismiss: () -> Unit,
    model: G86GoodsInfoErrorViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    // Nothing is drawn until the string map is filled, so the dialog never shows with blank
    // labels.
    if (uiState.strResMap.isNotEmpty()) {
        G86CigaretteSubtotalOverContent(price = max, onDismiss = onDismiss, strResMap = uiState.strResMap)
    }
}

@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
    }
}
