/*
 * Shows the version-information screen. The route builds its state holder, draws the screen from
 * that holder's UI state, and sends both system back and the bottom bar's close button to the same
 * onClose callback. The body is a scrolling column that stacks the logo, app name and version, a
 * heading, then one block for each library entry and one for each license entry. All text comes
 * from the UI state, either as fields or through getStrRes lookups.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

@Composable
internal fun G34VersionInfoRoute(
    bottomAppBarState: BottomAppBarState,
    onClose: () -> Unit,
    commonNavigator: CommonNavigator
) {
    // The holder is remembered across recompositions, so the license load it starts on
    // construction runs once while this route stays composed.
    val g34VersionInfoState = rememberG34VersionInfoState(commonNavigator)

    G34VersionInfoScreen(
        uiState = g34VersionInfoState.uiState
    )

    // While this route is composed, back presses are caught here, so system back closes the screen
    // the same way as the close button.
    BackHandler(onBack = { onClose() })

    bottomAppBarState.SetUpCloseButton(onClose)
}

@Composable
private fun G34VersionInfoScreen(
    uiState: G34VersionInfoUiState,
) {
    Scaffold(
        topBar = {
            TopAppBarType7White(
                uiState.getStrRes(StringResourceG34.CS_G34_001)
            )
        },
        bottomBar = {},
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // verticalScroll sits on the outer column, so the header and the license lists
                // scroll as one; long license text pushes the logo off screen.
                Spacer(modifier = Modifier.height(22.3.dp))
                // Color.Unspecified turns off Icon's default content-colour tint, so the logo
                // drawable keeps its own colours.
                Icon(
                    painter = painterResource(id = R.drawable.common_img_logo),
                    contentDescription = "logo",
                    modifier = Modifier
                        .size(width = 64.dp, height = 85.24.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.height(31.46.dp))
                TextByDp(
                    text = uiState.appName,
                    fontSize = 18.dp,
                    letterSpacing = 0.9.dp,
                    lineHeight = 27.dp
                )
                Spacer(modifier = Modifier.height(11.dp))

                // The version matches the app name's size, spacing and line height and differs
                // only by bold styling.
                BoldText(
                    text = uiState.appVersion,
                    fontSize = 18.dp,
                    letterSpacing = 0.9.dp,
                    lineHeight = 27.dp
                )
                Spacer(modifier = Modifier.height(27.dp))

                // The inner column switches to start alignment with 30 dp side margins, so the
                // license text is left-aligned while the header above stays centred.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = 30.dp,
                        )
                ) {
                    TextByDp(
                        text = uiState.getStrRes(StringResourceG34.CS_G34_002),
                        fontSize = 16.dp,
                        lineHeight = 20.dp,
                        letterSpacing = 0.8.dp
                    )
                    Spacer(modifier = Modifier.height(22.dp))

                    // Each library entry draws its name in black at 16 dp, then its license in
                    // gray at 10 dp, then 22 dp of space; an empty list draws nothing.
                    uiState.libraryDataList.forEach {
                        TextByDp(
                            text = it.name,
                            fontSize = 16.dp,
                            lineHeight = 20.dp,
                            color = Black,
                            letterSpacing = 0.8.dp
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        TextByDp(
                            text = it.license,
                            fontSize = 10.dp,
                            lineHeight = 15.dp,
                            color = FontGray2,
                            letterSpacing = 0.5.dp
                        )
                        Spacer(modifier = Modifier.height(22.dp))
                    }

                    // License entries follow all library entries. Each one starts with a 1 dp
                    // divider padded 10 dp above and below, so even a single entry gets a
                    // separator. Its content uses TextByDp's default size and colour.
                    uiState.licenseDataList.forEach {
                        Divider(
                            modifier = Modifier
                                .padding(vertical = 10.dp),
                            thickness = 1.dp
                        )

                        TextByDp(
                            text = it.content
                        )
                    }
                }

                CloseButtonSpace()
            }
        }
    )
}

/**
 * Renders the screen alone with previewG34VersionInfoUiState, without the route, view model or
 * back handling.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewG34VersionInfoScreen(
) {
    G34VersionInfoScreen(
        uiState = previewG34VersionInfoUiState,
    )
}
