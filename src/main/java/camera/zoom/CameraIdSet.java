/*
 * Ordered list of values taken from each element of a LinkedHashSet, compared and hashed as a
 * list.
 */
package camera.zoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import z.v_2;

public final class CameraIdSet {
    public final ArrayList ids = new ArrayList();

    /**
     * Iterates in the set's insertion order, so the list keeps that order; an empty set gives an
     * empty list.
     */
    public CameraIdSet(LinkedHashSet linkedHashSet) {
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            this.ids.add(((v_2) it.next()).o().b());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // List equality depends on order, so the same values in a different order are not equal.
        return (obj instanceof CameraIdSet) && this.ids.equals(((CameraIdSet) obj).ids);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.ids.hashCode() * 53;
    }
}
