/*
 * Shows a blocking dialog while an order is being accepted. The dialog is a white rounded card
 * with an order illustration, the caller's message and a looping gray loading animation. Back
 * presses and outside taps are both disabled, and onDismissRequest is empty, so the dialog leaves
 * the screen only when the caller stops composing OrderAcceptedDialog. shouldPlayAnimation goes
 * straight to FadeInAndSlideInAnimationDialog, and the public preview turns it off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.ui.FadeInAndSlideInAnimationDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.R

/**
 * 【ダイアログ】ローディング中表示
 */
@Composable
fun OrderAcceptedDialog(text: String, shouldPlayAnimation: Boolean = true) {
    // Both dismiss flags are false and the handler does nothing, so the user has no way to close
    // this dialog.
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // Modifier order matters here. The 10 dp side padding comes before clip and background, so
        // the white card is 320 dp wide inside a 340 dp slot, with 6 dp rounded corners.
        Column(
            modifier = Modifier
                .width(340.dp)
                .padding(start = 10.dp, end = 10.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White),
        ) {
            // The vertical layout is fixed. There are 34 dp above the image, 31 dp between the
            // image and the text, 35 dp of bottom padding on the text and 60 dp under the
            // animation.
            Spacer(modifier = Modifier.height(34.dp))

            // A null contentDescription makes accessibility services skip the illustration, so the
            // message text alone carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.common_img_order),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(31.dp))

            TextByDp(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 35.dp),
                fontSize = 13.dp,
                color = Black,
                lineHeight = 22.dp,
                textAlign = TextAlign.Center,
            )

            // The composition is read from a raw resource in the core UI module and loads
            // asynchronously. Until it is ready, the delegated value is null and LottieAnimation
            // draws nothing.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(jp.co.sellalix.netcvs.customer.core.ui.R.raw.l1_loading_gray),
            )

            // IterateForever loops the animation for as long as the dialog stays composed. align
            // is needed because the Column uses its default start alignment.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}

@Preview
@Composable
fun PreviewOrderAcceptedDialog() {
    // The sample message contains a line break, so the preview shows the centred two-line layout.
    OrderAcceptedDialog(
        text = "ただいま注文を受付中です。\n アプリを閉じずにお待ちください。",
        shouldPlayAnimation = false,
    )
}
