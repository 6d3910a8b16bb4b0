// Stand-in for Yandex MapKit's com.yandex.mapkit.geometry.BoundingBox (MapKit is not served by any
// registry this build uses).
package com.yandex.mapkit.geometry;

/** A box between two corner points. */
public class BoundingBox {
    private final Point southWest;
    private final Point northEast;

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public Point getNorthEast() {
        return northEast;
    }
}
