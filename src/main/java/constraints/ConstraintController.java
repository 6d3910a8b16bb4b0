/*
 * Tracks which work specs depend on one constraint and reports them to a listener. track filters
 * the given specs through matchesSpec into workSpecIds, then joins or leaves the shared tracker's
 * member set under the tracker's lock field c. updateConstraints tests the current state with
 * isStateMet and picks one of two listener callbacks. Subclasses decide which specs match and how
 * a state is tested.
 */
package constraints;

import androidx.work.impl.model.WorkSpec;

import h6.r_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import o6.d_2;

public abstract class ConstraintController {

    /**
     * Ids (field a of each matching WorkSpec) of the specs this controller currently covers;
     * rebuilt on every track call.
     */
    public final ArrayList workSpecIds = new ArrayList();

    /**
     * State copied from the tracker when this controller registers; null until then.
     */
    public Object currentState;

    /**
     * Target of updateConstraints; nothing is reported while it is null.
     */
    public ConstraintListener listener;

    public final d_2 tracker;

    public ConstraintController(d_2 constraintTracker) {
        this.tracker = constraintTracker;
    }

    public final void track(Collection collection) {
        // Clearing first means a spec missing from the new collection is no longer reported.
        this.workSpecIds.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesSpec(workSpec)) {
                this.workSpecIds.add(workSpec.a);
            }
        }
        // With no matching specs the controller leaves the tracker's set, and the tracker's d() is
        // called only when this removal empties the set.
        if (this.workSpecIds.isEmpty()) {
            d_2 constraintTracker = this.tracker;
            synchronized (constraintTracker.c) {
                if (constraintTracker.d.remove(this) && constraintTracker.d.isEmpty()) {
                    constraintTracker.d();
                }
            }
        } else {
            d_2 constraintTracker2 = this.tracker;
            synchronized (constraintTracker2.c) {
                // add returns false when the controller is already a member, so the state is
                // copied only on first registration.
                if (constraintTracker2.d.add(this)) {
                    // The first member makes the tracker read its state through a(), log it and
                    // then call c().
                    if (constraintTracker2.d.size() == 1) {
                        constraintTracker2.e = constraintTracker2.a();
                        r_2.d().b(d_2.f, String.format("%s: initial state = %s", constraintTracker2.getClass().getSimpleName(), constraintTracker2.e));
                        constraintTracker2.c();
                    }
                    Object obj = constraintTracker2.e;
                    this.currentState = obj;
                    updateConstraints(this.listener, obj);
                }
            }
        }
        // Runs on every call, so a controller that has just registered reports the same state
        // twice.
        updateConstraints(this.listener, this.currentState);
    }

    public final void updateConstraints(ConstraintListener constraintListener, Object obj) {
        // With no ids or no listener nothing is reported.
        if (!this.workSpecIds.isEmpty()) {
            if (constraintListener != null) {
                // Example: a non-null state for which isStateMet returns false takes this branch
                // and passes to callback f only the ids that the listener's a() accepts; a null
                // state, or one where isStateMet returns true, falls through and passes every id
                // to callback e.
                if (obj != null && !isStateMet(obj)) {
                    ArrayList arrayList = this.workSpecIds;
                    // The listener must be an m6.c_2; any other implementation fails this cast
                    // with ClassCastException.
                    m6.c_2 constraintsTracker = (m6.c_2) constraintListener;
                    synchronized (constraintsTracker.c) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            if (constraintsTracker.a(str)) {
                                r_2.d().b(m6.c_2.d, String.format("Constraints met for %s", str));
                                arrayList2.add(str);
                            }
                        }
                        m6.b_2 constraintsCallback = constraintsTracker.a;
                        if (constraintsCallback != null) {
                            constraintsCallback.f(arrayList2);
                        }
                    }
                    // Returning here keeps callback e below from also firing.
                    return;
                }
                ArrayList arrayList3 = this.workSpecIds;
                m6.c_2 constraintsTracker2 = (m6.c_2) constraintListener;
                synchronized (constraintsTracker2.c) {
                    m6.b_2 constraintsCallback2 = constraintsTracker2.a;
                    if (constraintsCallback2 != null) {
                        constraintsCallback2.e(arrayList3);
                    }
                }
            }
        }
    }

    public abstract boolean isStateMet(Object obj);

    public abstract boolean matchesSpec(WorkSpec workSpec);
}
