// Stand-in for Yandex MapKit's com.yandex.mapkit.map.Map (MapKit is not served by any registry
// this build uses). It keeps the camera and the settings the app sets; nothing is drawn.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

/** The map shown by a MapView. */
public class Map {

    /** Told when a camera move has finished or was cancelled. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private String mapStyle;
    private boolean nightModeEnabled;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean fastTapEnabled;
    private boolean mode2D;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * The camera position that shows the geometry: its center (a box's midpoint) with the current
     * zoom, azimuth and tilt, since no view size is known here.
     */
    public CameraPosition cameraPosition(Geometry geometry) {
        Point target;
        BoundingBox box = geometry.getBoundingBox();
        if (box != null) {
            target = new Point(
                    (box.getSouthWest().getLatitude() + box.getNorthEast().getLatitude()) / 2.0,
                    (box.getSouthWest().getLongitude() + box.getNorthEast().getLongitude()) / 2.0);
        } else {
            target = geometry.getPoint();
        }
        return new CameraPosition(target, cameraPosition.getZoom(), cameraPosition.getAzimuth(), cameraPosition.getTilt());
    }

    public void move(CameraPosition position) {
        cameraPosition = position;
        notifyCameraListeners();
    }

    /** Moves at once; the callback, if any, is told the move completed. */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        notifyCameraListeners();
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    public boolean setMapStyle(String style) {
        mapStyle = style;
        return true;
    }

    public String getMapStyle() {
        return mapStyle;
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean enabled) {
        nightModeEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isFastTapEnabled() {
        return fastTapEnabled;
    }

    public void setFastTapEnabled(boolean enabled) {
        fastTapEnabled = enabled;
    }

    public void set2DMode(boolean enabled) {
        mode2D = enabled;
    }

    public boolean is2DMode() {
        return mode2D;
    }

    private final java.util.List<CameraListener> cameraListeners = new java.util.ArrayList<>();

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    /** The app's moves reach the listeners as finished application moves; no gesture happens here. */
    private void notifyCameraListeners() {
        for (CameraListener listener : new java.util.ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true);
        }
    }

    /** No view size is known here, so the visible region is the camera's target point. */
    public VisibleRegion getVisibleRegion() {
        Point target = cameraPosition.getTarget();
        return new VisibleRegion(target, target, target, target);
    }
}
