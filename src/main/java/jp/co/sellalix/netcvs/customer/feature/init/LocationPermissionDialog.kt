/*
 * Composable that, on entering composition, asks the system for fine location permission and
 * reports the user's answer through one of two callbacks. It draws no UI of its own.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LocationPermissionsDialog(
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
) {
    /**
     * アクセス許可リクエスト 起動
     */
    val requestLocationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }

    // The key is the remembered launcher, which stays the same across recompositions. So the
    // request is launched once each time this enters composition, not on every recomposition.
    LaunchedEffect(requestLocationPermissionLauncher) {
        requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
