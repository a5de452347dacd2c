/*
 * Shows the out-of-delivery-area error as a single-button dialog with three centred messages
 * stacked top to bottom: a bold black lead, a red middle line and a black closing line, each 16 dp
 * apart. If the caller passes only strResMap and the two callbacks, the four strings are looked up
 * in that map under fixed StringResourceG03 keys. The map must therefore hold those keys, or each
 * text must be passed explicitly. Back-key and button presses go straight to SingleButtonDialog,
 * which also owns the optional animation.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03

/**
 * 配送エリア外エラーダイアログ
 * @param strResMap 文言リソース
 * @param dialogMessage 文言
 * @param dialogMessage022 文言
 * @param dialogMessage040 文言
 * @param buttonText ボタン文言
 * @param onPressBackKey 戻るボタン押下イベント
 * @param onClick ボタン押下イベント
 * @param shouldPlayAnimation アニメーション再生フラグ
 */
@Composable
fun G03OutOfDeliveryAreaErrorDialog(
    strResMap: Map<StringResource, String>,
    dialogMessage: String = getStrRes(strResMap, StringResourceG03.CS_G03_021),
    dialogMessage022: String = getStrRes(strResMap, StringResourceG03.CS_G03_022),
    dialogMessage040: String = getStrRes(strResMap, StringResourceG03.CS_G03_040),
    buttonText: String = getStrRes(strResMap, StringResourceG03.CS_G03_023),
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The button label, both callbacks and the animation flag pass through unchanged, and this
    // composable supplies only the body content in the trailing lambda.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // Full width with horizontal centring, plus TextAlign.Center on each text, keeps wrapped
        // lines centred inside the dialog.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BoldText(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Only the middle message is red and not bold, but it uses the same size, letter
            // spacing and line height as the other two.
            TextByDp(
                text = dialogMessage022,
                color = Red,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextByDp(
                text = dialogMessage040,
                color = Black,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

/**
 * Renders the dialog with an empty map and no-op callbacks, so all four texts and the animation
 * flag keep their defaults.
 */
@Composable
private fun PreviewG03OutOfDeliveryAreaErrorDialog() {
    SevenNowTheme {
        G03OutOfDeliveryAreaErrorDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {},
        )
    }
}
