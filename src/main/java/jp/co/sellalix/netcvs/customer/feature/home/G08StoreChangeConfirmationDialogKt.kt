/*
 * Builds the store-change confirmation dialog. Three body lines and two button labels are looked
 * up from the strResMap dictionary. The body lines are placed in a fixed-height column inside a
 * two-button dialog. The back key calls onDismiss, and each button calls its own callback. The
 * composable keeps no state, so the caller decides when to show or hide it.
 */
@file:JvmName("G08StoreChangeConfirmationDialogKt")

package jp.co.sellalix.netcvs.customer.feature.home

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * 店舗変更確認ダイアログ.
 *
 * @param strResMap 文言辞書
 * @param onDismiss ダイアログを閉じる時
 * @param onClickNegative 否定ボタン押下時
 * @param onClickPositive 肯定ボタン押下時
 * @param shouldPlayAnimation アニメーション有無
 */
@Composable
fun G08StoreChangeConfirmationDialog(
    strResMap: Map<StringResource, String>,
    onDismiss: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // 本文（1行目・2行目・3行目）
    val dialogMessage1 = strResMap.getStrRes(StringResourceG08.CS_G08_011)
    // The second and third lines are read up front, like the first, so the dialog content only
    // places text and does no lookups.
    val dialogMessage2 = strResMap.getStrRes(StringResourceG08.CS_G08_012)
    val dialogMessage3 = strResMap.getStrRes(StringResourceG08.CS_G08_013)

    // Back-key presses go to onDismiss, while the two button callbacks and the animation flag are
    // passed through unchanged.
    HorizontalDoubleButtonDialog(
        negativeButtonText = strResMap.getStrRes(StringResourceG08.CS_G08_014),
        positiveButtonText = strResMap.getStrRes(StringResourceG08.CS_G08_015),
        onPressBackKey = onDismiss,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // The height is fixed at 148 dp, and SpaceEvenly splits the spare height equally above,
        // between and below the three lines.
        Column(
            Modifier.fillMaxWidth().height(148.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first two lines share one font size and line height; the third line uses only
            // the font size.
            val bodyFontSize = 13.dp
            val bodyLineHeight = 22.dp
            TextByDp(
                text = dialogMessage1,
                color = Black,
                fontSize = bodyFontSize,
                textAlign = TextAlign.Center,
                lineHeight = bodyLineHeight,
            )
            // 中央寄せテキスト（赤字）
            TextByDp(
                text = dialogMessage2,
                color = Red,
                fontSize = bodyFontSize,
                textAlign = TextAlign.Center,
                lineHeight = bodyLineHeight,
            )
            // The closing line is black like the first, and it passes no lineHeight, unlike the
            // two lines above it.
            TextByDp(
                text = dialogMessage3,
                color = Black,
                fontSize = bodyFontSize,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Renders the dialog with an empty dictionary, so the text shown depends on what getStrRes returns
 * for keys it cannot find.
 */
@Composable
private fun Preview() {
    SevenNowTheme {
        G08StoreChangeConfirmationDialog(
            strResMap = emptyMap(),
            onDismiss = {},
            onClickNegative = {},
            onClickPositive = {},
        )
    }
}
