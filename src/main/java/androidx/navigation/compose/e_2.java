/*
 * An m5.y_2 subclass that has no state of its own and passes null to its superclass constructor.
 */
package androidx.navigation.compose;

public final class e_2 extends m5.y_2 {
    protected e_2() {
        super(null);
    }
}
