// Stand-in for Google Maps' GoogleMap (play-services-maps is left out of the build: its map needs Google Play
// services, which Robolectric and this machine lack). It keeps the camera position (within the zoom
// preferences), the circles drawn on it and the listeners; a camera move, by code or by a drag on the
// MapView stand-in, fires the camera listeners as the map would: started, move, idle. Nothing is rendered,
// so the map counts as loaded at once.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }

    public interface OnCameraMoveListener { void onCameraMove(); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnMapLoadedCallback { void onMapLoaded(); }

    /** Reasons handed to OnCameraMoveStartedListener. */
    private static final int GESTURE = 1;
    private static final int DEVELOPER_ANIMATION = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<CircleOptions> circles = new ArrayList<>();
    private CameraPosition position = new CameraPosition(new LatLng(0.0, 0.0), 2f);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private boolean buildingsEnabled = true;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        position = clamp(update.applyTo(position));
        // As on a device, the listeners hear of a move made by code after the call, on the main thread.
        main.post(() -> {
            cameraMoveStarted(DEVELOPER_ANIMATION);
            if (moveListener != null) moveListener.onCameraMove();
            cameraIdle();
        });
    }

    /** Nothing is animated here: the camera lands at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
        circles.clear();
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        position = clamp(position);
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        position = clamp(position);
    }

    /** No indoor maps are drawn here. */
    public boolean setIndoorEnabled(boolean enabled) {
        return false;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /** The placeholder map has no features to style. */
    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) main.post(callback::onMapLoaded);
    }

    /** A drag on the MapView begins. */
    void gestureStarted() {
        cameraMoveStarted(GESTURE);
    }

    /** A drag by (dx, dy) pixels pans the camera the other way (Web Mercator, 256 dp tiles). */
    void panBy(float dx, float dy, float density) {
        double worldPixels = 256 * density * Math.pow(2, position.zoom);
        double longitude = position.target.getLongitude() - dx / worldPixels * 360;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(position.target.getLatitude()) / 2))
                + dy / worldPixels * 2 * Math.PI;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
        position = new CameraPosition(new LatLng(latitude, (longitude + 540) % 360 - 180), position.zoom);
        if (moveListener != null) moveListener.onCameraMove();
    }

    /** The drag ends: the camera rests. */
    void gestureEnded() {
        cameraIdle();
    }

    private void cameraMoveStarted(int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
    }

    private void cameraIdle() {
        if (idleListener != null) idleListener.onCameraIdle();
    }

    private CameraPosition clamp(CameraPosition p) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, p.zoom));
        return zoom == p.zoom ? p : new CameraPosition(p.target, zoom);
    }
}
