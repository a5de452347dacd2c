/*
 * Asks for the camera permission through the activity-result permission contract as soon as this
 * composable enters composition, and ignores whether the user grants or denies it.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun CameraPermissionsDialog() {

    // カメラ権限を求める
    val requestLocationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {}
    )

    // Keyed on the remembered launcher, so the request is not repeated on recomposition and runs
    // again only if that launcher instance changes.
    LaunchedEffect(requestLocationPermissionLauncher) {
        requestLocationPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

}
