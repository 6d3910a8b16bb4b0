// Stand-in for Yandex MapKit's com.yandex.mapkit.Animation (MapKit is not served by any registry
// this build uses).
package com.yandex.mapkit;

/** How a camera move is animated: its type and duration in seconds. */
public class Animation {
    public enum Type {
        SMOOTH,
        LINEAR
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
