// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status, the overlays, the info window and the
// listeners in memory and draws nothing. Status changes are reported to the status listener on the main thread,
// as the real map does after it moves.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    final List<Overlay> overlays = new ArrayList<>();
    final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    MapStatus status;
    MapView view;
    int width;
    int height;
    private float minZoom = 3;
    private float maxZoom = 21;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnPolylineClickListener polylineClickListener;

    BaiduMap(MapStatus status) {
        this.status = status != null ? status : new MapStatus.Builder().build();
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** Removes every overlay and the info window. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * The duration is ignored. The status jumps at once, and the listener hears start, change and
     * finish once each, where the SDK animates the move and reports changes along the way.
     */
    public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        MapStatus next = update.applyTo(status);
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        final MapStatus applied = new MapStatus.Builder(next).zoom(zoom).build();
        status = applied;
        report(applied);
    }

    /** The map's view took a new size: the visible region changed, which the map reports as a status change. */
    void sizeChanged(int w, int h) {
        width = w;
        height = h;
        if (w > 0 && h > 0) {
            report(status);
        }
    }

    private void report(final MapStatus applied) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(applied);
                    listener.onMapStatusChange(applied);
                    listener.onMapStatusChangeFinish(applied);
                }
            }
        });
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public final Projection getProjection() {
        return new Projection(this);
    }

    /**
     * Only a flag here, and nothing is drawn, whereas the SDK shows the location layer on the map.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public final MyLocationData getLocationData() {
        return locationData;
    }

    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    /**
     * The window is only remembered, not shown, in this stub.
     */
    public final void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public final void hideInfoWindow() {
        infoWindow = null;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public final void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    /**
     * This listener is only stored; no map or POI click is ever raised in this stub, unlike the
     * SDK, which calls it on taps.
     */
    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Likewise never called here, while the SDK calls it when a polyline is tapped.
     */
    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** The stand-in map has nothing to load: the callback runs once its view is laid out, on the next main-thread turn at the earliest. */
    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Runnable loaded = new Runnable() {
                        @Override
                        public void run() {
                            callback.onMapLoaded();
                        }
                    };
                    if (view != null) {
                        view.afterLayout(loaded);
                    } else {
                        loaded.run();
                    }
                }
            });
        }
    }

    /** Hands back a blank image of the map's size (the stand-in draws no map). */
    public final void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }
}
