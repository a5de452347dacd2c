/*
 * Runs the launch screen. The route builds the screen state and renders whichever dialog the
 * state's showDialog holds. When not arriving from the tutorial, it also draws a cache-clearing
 * WebView and the centered logo. Each dialog callback clears showDialog and then calls back into
 * the state, which moves initialization to its next stage. A back press finishes the hosting
 * Activity.
 */
package jp.co.sellalix.netcvs.customer.app

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.Color
import jp.co.sellalix.netcvs.customer.app.notification.CreateNotificationChannel
import jp.co.sellalix.netcvs.customer.app.notification.PostNotificationPermissionConfirm
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import timber.log.Timber

@Composable
fun G01LauncherRoute(
    isFromTutorial: Boolean,
    navigateToG02TutorialScreen: () -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    launchGooglePlay: () -> Unit,
    checkPendingIntentAndNavigate: (Boolean) -> Boolean,
    navHostController: NavHostController,
    commonNavigator: CommonNavigator,
    onStrResFetched: () -> Unit,
) {
    val screenState = rememberG01LauncherScreenState(
        isFromTutorial = isFromTutorial,
        navigateToG02TutorialScreen = navigateToG02TutorialScreen,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
        checkPendingIntentAndNavigate = checkPendingIntentAndNavigate,
        navHostController = navHostController,
        commonNavigator = commonNavigator,
        onStrResFetched = onStrResFetched,
    )

    // Reading showDialog here recomposes the route whenever it changes; null renders no dialog, so
    // setting it to null in a callback removes the dialog on the next composition.
    screenState.showDialog.value?.let { event ->
        Timber.tag("G01")
        Timber.d("event: $event")
        when (event) {
            G01LauncherUiEvent.NotificationPermissionCheck -> {
                // 通知に使うチャンネルを作成する
                CreateNotificationChannel()

                // 通知許諾ダイアログを出す
                PostNotificationPermissionConfirm { granted ->
                    screenState.showDialog.value = null
                    // Runs after showDialog is cleared, so an UnexpectedError set when
                    // sendViewEvent fails is not overwritten by that clearing.
                    screenState.initializeAfterNotificationPermissionRequest(granted)
                }
            }

            is G01LauncherUiEvent.ShowNormalUpdateDialog -> {
                // Declining records the offered version as ignored and resumes from the stage
                // after the version check. Accepting only launches the store and leaves the dialog
                // shown.
                G01NormalUpdateDialog(
                    onClickNegative = {
                        screenState.showDialog.value = null
                        screenState.updateIgnoredAppVersion(event.latestVersion)
                        screenState.initializeAfterVersionCheck()
                    },
                    onClickPositive = launchGooglePlay,
                )
            }

            G01LauncherUiEvent.ShowForceUpdateDialog -> {
                // This branch gives the dialog no dismiss path: it stays shown, and its button
                // only launches the store.
                G01ForceUpdateDialog(launchGooglePlay)
            }
            G01LauncherUiEvent.UnexpectedError -> {
                // Dismissing restarts the whole initialize() sequence, so the version check runs
                // again unless the screen came from the tutorial.
                G95UnexpectedErrorDialog(
                    onDismiss = {
                        screenState.showDialog.value = null
                        screenState.initialize()
                    },
                )
            }
            else -> {}
        }
    }

    if (!isFromTutorial) {
        // WebViewのキャッシュを消すため、空のWebViewを描画しておく
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Passing true also removes cached disk files. The WebView cache is per
                    // application, so this throwaway instance clears it for every WebView.
                    clearCache(true)
                }
            },
        )
    }

    // A screen reached from the tutorial draws no logo, only any dialog held in showDialog.
    if (!isFromTutorial) {
        G01LauncherScreen()
    }

    // 戻るボタン押下時はActivityを終了する
    val context = LocalContext.current as? Activity
    // If the context is not an Activity, the safe cast yields null and back presses are consumed
    // with no effect.
    BackHandler {
        context?.finish()
    }
}

@VisibleForTesting
@Composable
internal fun G01LauncherScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // Color.Unspecified keeps the launcher icon's own colors instead of tinting it with the
        // content color.
        Icon(
            painter = painterResource(R.drawable.ic_launcher),
            contentDescription = "logo",
            modifier = Modifier.size(288.dp),
            tint = Color.Unspecified,
        )
    }
}

@Preview
@Composable
fun PreviewG01LauncherScreen() {
    SevenNowTheme {
        G01LauncherScreen()
    }
}
