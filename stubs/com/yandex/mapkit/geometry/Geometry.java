// Stand-in for Yandex MapKit's com.yandex.mapkit.geometry.Geometry (MapKit is not served by any
// registry this build uses). Only the bounding-box and point forms are held.
package com.yandex.mapkit.geometry;

/** One of a point or a bounding box. */
public class Geometry {
    private final Point point;
    private final BoundingBox boundingBox;

    private Geometry(Point point, BoundingBox boundingBox) {
        this.point = point;
        this.boundingBox = boundingBox;
    }

    public static Geometry fromPoint(Point point) {
        return new Geometry(point, null);
    }

    public static Geometry fromBoundingBox(BoundingBox boundingBox) {
        return new Geometry(null, boundingBox);
    }

    public Point getPoint() {
        return point;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
