package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.maps.GoogleMap;

/**
 * 地図のコールバックと失敗時のリスナーを兼ねるクラス
 * 保持する値の型は、どちらとして使われるかによって異なる
 */
public final class LocationSettingsResultHandler implements GoogleMap.OnCameraMoveListener, OnFailureListener {
    public final Object target;

    public final Object callback;

    /**
     * Field types must suit the single interface this instance is used through. onCameraMove and onFailure
     * cast both fields to different types, so a mismatched pairing throws ClassCastException.
     */
    public LocationSettingsResultHandler(Object target, Object callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onCameraMove() {
        G41CorrectAddressMapScreenKt.onCameraMoveStarted((G41GoogleMapSettingParams) this.target, (GoogleMap) this.callback);
    }

    @Override
    public final void onFailure(Exception exc) {
        LocationSettingDialogKt.onSettingsCheckFailure((ManagedActivityResultLauncher) this.target, (Function0) this.callback, exc);
    }
}
