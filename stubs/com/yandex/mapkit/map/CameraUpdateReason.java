// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CameraUpdateReason (MapKit is not served by any
// registry this build uses).
package com.yandex.mapkit.map;

/** Why the camera moved: a user's gesture or a move made by the app. */
public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
