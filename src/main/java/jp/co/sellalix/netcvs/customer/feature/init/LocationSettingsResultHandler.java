package jp.co.sellalix.netcvs.customer.feature.init;

import a.n_2;

import a8.f_2;

import kotlin.jvm.functions.Function0;

import q7.c_2;

/**
 * 地図のコールバックと失敗時のリスナーを兼ねるクラス
 * 保持する値の型は、どちらとして使われるかによって異なる
 */
public final class LocationSettingsResultHandler implements c_2.b_2, f_2 {
    public final Object target;

    public final Object callback;

    /**
     * Field types must suit the single interface this instance is used through. a() and onFailure
     * cast both fields to different types, so a mismatched pairing throws ClassCastException.
     */
    public LocationSettingsResultHandler(Object obj, Object obj2) {
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void a() {
        G41CorrectAddressMapScreenKt.onCameraMoveStarted((G41GoogleMapSettingParams) this.target, (c_2) this.callback);
    }

    @Override
    public final void onFailure(Exception exc) {
        LocationSettingDialogKt.onSettingsCheckFailure((n_2) this.target, (Function0) this.callback, exc);
    }
}
