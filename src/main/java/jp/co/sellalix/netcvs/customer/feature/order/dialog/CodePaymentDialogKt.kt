/*
 * Shows a notice dialog for code payment: a fixed image, a bold title and a body text, centred in
 * a rounded white column with fixed spacing. The caller controls closing through onDismiss, which
 * is passed as the dialog's dismiss request. shouldPlayAnimation is forwarded to
 * FadeInAndSlideInAnimationDialog. A preview function renders the dialog with sample text and the
 * animation flag off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.FadeInAndSlideInAnimationDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.R

/**
 * ダイアログ
 *
 * @param title ダイアログタイトル
 * @param text 注意書きテキスト
 * @param onDismiss ダイアログを閉じる処理
 * @param shouldPlayAnimation アニメーションを出すか
 */
@Composable
internal fun CodePaymentDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // usePlatformDefaultWidth = false removes the platform's default dialog width limit, so the
    // width comes from this content and the wrapper dialog.
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // Clipping comes before the background so that the white fill follows the 6 dp rounded
        // corners. In the reverse order, the corners would be painted square.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White),
        ) {
            // Used only for the body text; the title passes 14 dp directly.
            val infoTextSize = 13.dp

            Spacer(
                modifier = Modifier.height(40.dp),
            )

            // A null contentDescription marks the image as decorative for accessibility services.
            // The bottom padding sets a 25 dp gap above the title.
            Image(
                painter = painterResource(id = R.drawable.common_img_codepayment),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 25.dp),
            )

            // The title and body are both centred. The title's bottom padding gives a 24 dp gap
            // before the body text.
            BoldText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 24.dp),
                fontSize = 14.dp,
                color = Black,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp,
            )

            TextByDp(
                text = text,
                modifier = Modifier
                    .fillMaxWidth(1f),
                fontSize = infoTextSize,
                color = Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )

            // A 37 dp bottom spacer, close to the 40 dp top spacer, so the content sits with
            // nearly even margins.
            Spacer(
                modifier = Modifier.height(37.dp),
            )
        }
    }
}

/**
 * Uses a no-op onDismiss and shouldPlayAnimation = false so the preview shows the dialog without
 * its entry animation.
 */
@Composable
@Preview
internal fun PreviewCedePaymentDialog() {
    CodePaymentDialog(
        title = "決済手続き中です。",
        text = " 連携アプリで決済を行ってください。\n連携アプリを誤って終了させた場合は、\n5分程度お待ちください。",
        onDismiss = { },
        shouldPlayAnimation = false,
    )
}
