/*
 * Unbound reference to the "weak" property, signature "<v#0>", in ActivityLifecycleTracker with
 * flags 0; get calls its getter reflectively with no arguments.
 */
package kotlin.jvm.internal;

import app.activitytrack.ActivityLifecycleTracker;

public class y_2 extends x_2 {
    public y_2() {
        super(e_2.NO_RECEIVER, ActivityLifecycleTracker.class, "weak", "<v#0>", 0);
    }

    @Override
    public Object get() {
        xh.o_2 getter = b();
        Object[] args = new Object[0];
        return ((ai.r_2) getter).call(args);
    }
}
