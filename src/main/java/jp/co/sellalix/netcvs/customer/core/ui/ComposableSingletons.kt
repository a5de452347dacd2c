/*
 * Holds ready-made composable lambdas, grouped in nested objects by the component they render,
 * each kept once as an internal val so every caller reuses the same instance. Most are
 * zero-argument blocks that draw one component with fixed sample arguments and empty callbacks;
 * GoodsPanelKt is the exception, taking its Modifier from the caller. The dialog groups split the
 * work in two: `lambda-1` builds the body, and `lambda-2` places the dialog and calls `lambda-1`
 * from the same object as its content each time it runs.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray
import androidx.compose.foundation.layout.ColumnScope

/**
 * Silences the ClassName inspection, which would otherwise flag the nested object names.
 */
@Suppress("ClassName")
object ComposableSingletonsCoreUi {

    /**
     * Lambda-1: Pager Indicatorにおいて、ページ数が5のケース
     */
    object PagerIndicatorKt
    {
        // MaterialTheme.colors.primary is read when the lambda runs, so the active colour comes
        // from whichever MaterialTheme encloses the call site.
        internal val `lambda-1`: @Composable () -> Unit = {
            PagerIndicator(
                pageCount = 5,
                currentPage = 1,
                activeColor = MaterialTheme.colors.primary,
                modifier = Modifier)
        }

    }

    /**
     * Lambda-1: preview用backボタン
     */
    object BackButtonKt
    {
        // Color.Unspecified as tint leaves the drawable's own colours as drawn instead of
        // recolouring it with the ambient content colour.
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.common_btn_back),
                contentDescription = "Back", tint = Color.Unspecified)
        }
    }

    /**
     * Lambda-1: preview用閉じるボタン
     */
    object CloseButtonKt
    {
        // Same untinted drawing as the back icon, using the gray close drawable with "Close" as
        // its accessibility label.
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.common_btn_close_gray),
                contentDescription = "Close", tint = Color.Unspecified)
        }
    }

    /**
     * Lambda-1: preview用アイテム画像エリア
     */
    object GoodsPanelKt {
        /**
         * The caller's modifier comes first and the gray background and 6:7 ratio are appended
         * after it, so the ratio works within whatever constraints the caller already set; for
         * example, a width of 120 dp gives a box 140 dp tall.
         */
        internal val `lambda-1`: @Composable (Modifier) -> Unit = { goodsImageModifier ->
            Box(
                modifier = goodsImageModifier
                    .background(color = ImageGray)
                    .aspectRatio(6f / 7f))
        }

    }

    /**
     * Lambda-1: preview用緑文字ボタン
     */
    object GreenLinkTextKt {
        /**
         * onClick is an empty lambda, so tapping the sample link does nothing.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            GreenLinkText(text = "もっと見る", onClick = {})
        }
    }

    /**
     * Lambda-1: preview用ピン画像
     */
    object MapPinKt
    {
        // contentDescription is null, so accessibility services treat the pin as decorative. The
        // padding adds 65 dp of empty space below the pin inside the icon's own bounds.
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.common_ic_mappin),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 65.dp),
                tint = Color.Unspecified)
        }
    }

    /**
     * preview用ボタン
     */
    object ButtonKt
    {
        // Every button lambda in this object uses the same layout: full width less 12 dp on each
        // side, with a no-op click. They differ only in which button composable they call, plus
        // the enabled flag in `lambda-6`.
        internal val `lambda-1`: @Composable () -> Unit = {
            OrangeButton(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                text = "Button")
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            GreenButton(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                text = "Button")
        }

        internal val `lambda-3`: @Composable () -> Unit = {
            GreenOutlinedButton(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                text = "Button")
        }

        // The arguments come in a different order from its siblings, but they are named, so the
        // call is equivalent.
        internal val `lambda-4`: @Composable () -> Unit = {
            DarkGrayButton(
                onClick = {}, text = "Button",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp))
        }

        internal val `lambda-5`: @Composable () -> Unit = {
            WhiteButton(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                text = "Button")
        }

        // Identical to `lambda-5` except enabled = false, which shows WhiteButton in its disabled
        // state.
        internal val `lambda-6`: @Composable () -> Unit = {
            WhiteButton(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                text = "Button",
                enabled = false)
        }
    }

    /**
     * Lambda-1: ダブルボタンダイアログ用のコンテンツ
     */
    object VerticalDoubleButtonDialogKt {
        /**
         * The \n splits the message into two lines, each centred by TextAlign.Center.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            TextByDp(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                text = "この機能のご利用には、\nログインまたは会員登録が必要です。",
                textAlign = TextAlign.Center,
            )
        }

        /**
         * shouldPlayAnimation is false, so the preview shows the dialog at once, without its
         * entrance animation.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            VerticalDoubleButtonDialog(
                onClickTopButton = {},
                topButtonText = "ログイン",
                onClickBottomButton = {},
                bottomButtonText = "新規会員登録",
                onDismiss = {},
                shouldPlayAnimation = false,
            ) {
                // Invokes the sibling `lambda-1` as the dialog's content, so editing that text
                // changes this dialog too.
                `lambda-1`()
            }
        }
    }

    /**
     * Lambda-1: シングルボタンのダイアログ
     */
    object SingleButtonDialogKt {

        internal val `lambda-1`: @Composable () -> Unit = {
            TextByDp(text = "sample text")
        }

        /**
         * As with the double-button dialog, the animation is off and every callback is empty; the
         * body comes from `lambda-1` above.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            SingleButtonDialog(
                buttonText = "button",
                onClick = {},
                onPressBackKey = {},
                shouldPlayAnimation = false,
            ) {
                `lambda-1`()
            }
        }
    }

    /**
     * Multi-Drop Down MenuのPreview用
     */
    object DropdownMenuKt
    {
        // Stacks five labelled DropdownMenu samples in one Column so the cases can be compared
        // side by side. All five share the same onSelect value and disabledText.
        internal val `lambda-1`: @Composable () -> Unit = {
            Column {
                // 0件
                TextByDp("0件の場合")
                // An empty option list with the menu enabled.
                DropdownMenu(
                    menuOptions = DropDownMenuOptions.of(emptyList()),
                    isEnabled = true,
                    onSelect = previewNoAction1,
                    disabledText = "選択してね")

                // 1件
                TextByDp("1件の場合")
                // A single option, which is the smallest list with something to select.
                DropdownMenu(
                    menuOptions = DropDownMenuOptions.of(listOf(
                        MenuItem("選択されてます", "1"))),
                    isEnabled = true,
                    onSelect = previewNoAction1,
                    disabledText = "選択してね")


                // 2件
                TextByDp("2件の場合")
                DropdownMenu(
                    menuOptions = DropDownMenuOptions.of(listOf(
                        MenuItem("選択されてます1", "1"),
                        MenuItem("選択されてます2", "2"))),
                    isEnabled = true,
                    onSelect = previewNoAction1,
                    disabledText = "選択してね")

                // 4件超え
                TextByDp("4件超えの場合")
                // Five options, one past the four that the label refers to.
                DropdownMenu(
                    menuOptions = DropDownMenuOptions.of(listOf(
                        MenuItem("選択されてます1", "1"),
                        MenuItem("選択されてます2", "2"),
                        MenuItem("選択されてます3", "3"),
                        MenuItem("選択されてます4", "4"),
                        MenuItem("選択されてます5", "5"))),
                    isEnabled = true,
                    onSelect = previewNoAction1,
                    disabledText = "選択してね")

                // 非活性
                TextByDp("非活性の場合")
                // The same empty list as the first case but with isEnabled false, so those two
                // samples differ only in that flag.
                DropdownMenu(
                    menuOptions = DropDownMenuOptions.of(emptyList()),
                    isEnabled = false,
                    onSelect = previewNoAction1,
                    disabledText = "選択してね")
            }
        }
    }

    /**
     * preview用フェードイン・スライドインのダイアログ
     */
    object FadeInAndSlideInDialogAnimationKt {

        /**
         * The ColumnScope receiver means this block can only be called where a ColumnScope is in
         * scope; the call in `lambda-2` compiles only because the content block of FadeInAndSlideInDialogLayout supplies
         * one as its implicit receiver.
         */
        internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
            TextByDp(text = "hoge")
        }

        /**
         * Shows FadeInAndSlideInDialogLayout with no other dialog chrome; its only content is the
         * ColumnScope block above.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            FadeInAndSlideInDialogLayout {
                `lambda-1`()
            }
        }
    }
}
