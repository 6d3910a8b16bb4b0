/*
 * An ArrayList whose lookups and removals by object accept only b1_2 elements. Any other argument
 * returns false or -1 at once, without scanning the list.
 */
package yj;

import java.util.ArrayList;

import vj.b1_2;

public final class a_2 extends ArrayList implements h_2 {

    @Override
    public final boolean contains(Object element) {
        // null also fails the instanceof test, so contains(null) is false even if null was added
        // to the list.
        if (!(element instanceof b1_2)) {
            return false;
        }
        return super.contains((b1_2) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof b1_2)) {
            return -1;
        }
        return super.indexOf((b1_2) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof b1_2)) {
            return -1;
        }
        return super.lastIndexOf((b1_2) element);
    }

    @Override
    public final boolean remove(Object element) {
        // Only remove(Object) is guarded; remove(int) keeps ArrayList behaviour and removes by
        // position.
        if (!(element instanceof b1_2)) {
            return false;
        }
        return super.remove((b1_2) element);
    }
}
