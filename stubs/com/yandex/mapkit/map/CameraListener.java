// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraListener (MapKit is not served by any
// registry this build uses).
package com.yandex.mapkit.map;

/** Told of every camera move of a map it was added to. */
public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason reason, boolean finished);
}
