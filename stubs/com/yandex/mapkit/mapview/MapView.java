// Stand-in for Yandex MapKit's com.yandex.mapkit.mapview.MapView (MapKit is not served by any
// registry this build uses). An empty view that holds its Map.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;

/** The view that shows a map. */
public class MapView extends FrameLayout {
    private final Map map = new Map();

    public MapView(Context context) {
        super(context);
    }

    public Map getMap() {
        return map;
    }
}
