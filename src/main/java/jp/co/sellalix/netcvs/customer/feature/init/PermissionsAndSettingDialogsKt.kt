/*
 * Shows the location permission dialog and then the location setting dialog, and reports each
 * outcome through the callbacks. A remembered flag, requestLocationSetting, links the two steps:
 * granting permission sets it, and that makes the setting dialog compose. If permission is already
 * granted, a SideEffect sets the flag after the first pass instead. The setting dialog clears the
 * flag and dismisses the container on either outcome. addressErrorKarteEvent runs on every
 * composition pass while permission is missing.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * 位置情報に関するダイアログコンテナ
 */
@Composable
internal fun PermissionsAndSettingDialogs(
    updateCurrentLocation: (askPermissions: Boolean, askGpsEnabled: Boolean) -> Unit,
    checkLocationEnabled: () -> Unit,
    addressErrorKarteEvent: () -> Unit,
    onDismissPermissionsAndSettingDialogs: () -> Unit,
) {
    // 位置情報設定画面表示フラグ
    val requestLocationSetting = remember { mutableStateOf(false) }

    // The context is read on each composition, so the permission check below is repeated on every
    // recomposition.
    val context = LocalContext.current

    // 未許可の場合にダイアログを表示
    if (!LocationUtils.isLocationPermissionGranted(context)) {

        // 位置情報未許可のイベント送信
        addressErrorKarteEvent()

        // Denial calls updateCurrentLocation(true, true), which matches the setting dialog's
        // failure path.
        LocationPermissionsDialog(
            onPermissionGranted = {
                // 設定画面へ
                requestLocationSetting.value = true
            },
            onPermissionDenied = {
                //位置情報設定が有効か判定
                onDismissPermissionsAndSettingDialogs()
                checkLocationEnabled()

                // 設定画面を非表示に変更
                requestLocationSetting.value = false
                updateCurrentLocation(true, true)
            },
        )
    } else {
        // 既にパーミッションを許可済みの場合は位置情報設定画面を表示する
        SideEffect {
            // SideEffect runs only after a composition succeeds, so the write causes a
            // recomposition in which the setting dialog appears.
            requestLocationSetting.value = true
        }
    }

    // 位置情報設定画面を表示
    if (requestLocationSetting.value) {
        // Clearing the flag removes this dialog on the next recomposition. Only onSuccess passes
        // false as the first argument of updateCurrentLocation.
        LocationSettingDialog(
            onSuccess = {
                // 設定画面を非表示に変更
                requestLocationSetting.value = false
                onDismissPermissionsAndSettingDialogs()
                updateCurrentLocation(false, true)
            },
            onFailure = {
                // 設定画面を非表示に変更
                requestLocationSetting.value = false
                onDismissPermissionsAndSettingDialogs()
                updateCurrentLocation(true, true)
            },
        )
    }
}
