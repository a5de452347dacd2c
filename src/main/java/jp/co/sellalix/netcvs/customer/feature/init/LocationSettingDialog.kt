/*
 * Composable that checks whether the device location settings satisfy a high-accuracy request and,
 * when they do not, can open the system dialog that lets the user change them. The check runs once
 * inside a coroutine effect. A passing check goes straight to onSuccess, while a failing one goes
 * to a failure listener built from the settings launcher and onFailure. When the settings dialog
 * returns, RESULT_OK maps to onSuccess and any other result code, including a cancel, maps to
 * onFailure.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.app.Activity
import android.content.IntentSender
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import location.FusedLocationStandIn

@Composable
fun LocationSettingDialog(
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    /**
     * コンテキスト LocalContext.current
     */
    val context = LocalContext.current

    /**
     * 位置情報設定 起動結果
     */
    val enableLocationSettingLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                onSuccess()
            } else {
                onFailure()
            }
        }
    )

    /**
     * 位置情報リクエスト生成
     */
    val locationRequest = LocationRequest.create().apply {
        // The settings check is made against this priority, so location must be available at high
        // accuracy for the check to pass.
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * 位置情報設定の状態が、現在のリクエストを満たしているかを確認
     */
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs this block once per entry into composition. locationRequest is
        // rebuilt on each recomposition, but only the instance from the first composition reaches
        // this builder.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task: Task<LocationSettingsResponse> =
            FusedLocationStandIn.checkLocationSettings(context, builder.build())

        task.addOnSuccessListener {
            onSuccess()
        }
        task.addOnFailureListener(LocationSettingsResultHandler(enableLocationSettingLauncher, onFailure))
    }
}

/** 設定確認の失敗時: 解決できる場合はシステムの設定ダイアログを開き、それ以外は onFailure */
internal fun onSettingsCheckFailure(
    enableLocationSettingLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    onFailure: () -> Unit,
    exception: Exception,
) {
        // Only a ResolvableApiException carries a resolution intent that the user can act on. Any
        // other exception ends in onFailure without showing a dialog.
        if (exception is ResolvableApiException) {
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution)
                    .build()
                enableLocationSettingLauncher.launch(intentSenderRequest)
            } catch (sendEx: IntentSender.SendIntentException) {
                // A failed launch is only logged, so on this path neither onSuccess nor onFailure
                // is called.
                sendEx.printStackTrace()
            }
        } else {
            onFailure()
        }
}
