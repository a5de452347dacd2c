/*
 * Provides three top app bars that differ only in background and title colors: green and orange
 * bars with white text, and a white bar with green text. Each one hands TopAppBarLayout a
 * full-width Box painted in its color and inset below the status bar, and the Box holds a centered
 * TopBarTitle. The previews render each bar with the same sample title.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarTitle

/**
 * Each preview passes an identical sample title, so the three previews differ only in their
 * colors.
 */
@Preview
@Composable
private fun PreviewTopAppBarType7Green() {
    TopAppBarType7Green(
        title = "テスト",
    )
}

@Preview
@Composable
private fun PreviewTopAppBarType7Orange() {
    TopAppBarType7Orange(
        title = "テスト"
    )
}

@Preview
@Composable
private fun PreviewTopAppBarType7White() {
    TopAppBarType7White(
        title = "テスト"
    )
}

/**
 * トップバー（緑背景＋ホワイト文字）
 */
@Composable
fun TopAppBarType7Green(title: String) {
    // Green and orange both pass statusBarDarkMode = true, while the white variant omits it.
    TopAppBarLayout(
        statusBarDarkMode = true,
        content = {
            Box(
                modifier = (
                    Modifier
                        .background(color = Green, shape = RectangleShape)
                        .fillMaxWidth()
                ).statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The Box's background comes before statusBarsPadding, so the color also fills the
                // status bar area while this title is placed below it. align(Center) overrides the
                // Box's TopStart alignment, and the 16dp padding surrounds the full-width title on
                // every side.
                TopBarTitle(
                    title = title,
                    textColor = White,
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(16.dp)
                        .align(Alignment.Center)
                )
            }
        },
    )
}

/**
 * トップバー（オレンジ背景＋ホワイト文字）
 */
@Composable
fun TopAppBarType7Orange(title: String) {
    // Built the same way as the green bar, with only the background color changed to Orange.
    TopAppBarLayout(
        statusBarDarkMode = true,
        content = {
            Box(
                modifier = (
                    Modifier
                        .background(color = Orange, shape = RectangleShape)
                        .fillMaxWidth()
                ).statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The title text stays White here, matching the green bar.
                TopBarTitle(
                    title = title,
                    textColor = White,
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(16.dp)
                        .align(Alignment.Center)
                )
            }
        },
    )
}

/**
 * トップバー（ホワイト背景＋緑文字）
 */
@Composable
fun TopAppBarType7White(title: String) {
    // statusBarDarkMode is not passed here, so this white bar takes TopAppBarLayout's default for
    // it, unlike the green and orange bars.
    TopAppBarLayout(
        content = {
            Box(
                modifier = (
                    Modifier
                        .background(color = Color.White, shape = RectangleShape)
                        .fillMaxWidth()
                ).statusBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // Green text on a white background reverses the green bar's colors, while the
                // layout and padding match the other two bars.
                TopBarTitle(
                    title = title,
                    textColor = Green,
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(16.dp)
                        .align(Alignment.Center)
                )
            }
        },
    )
}
