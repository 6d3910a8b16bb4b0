/*
 * A controller for work specs whose network requirement is METERED, using network tracker c.
 * isStateMet returns false only when the network state passes the check for the running API level.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import h6.r_2;

import o6.f_2;
import o6.h_2;

public final class NetworkMeteredController extends ConstraintController {

    /**
     * Log tag for the warning that isStateMet emits.
     */
    public static final String TAG = r_2.f("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((f_2) h_2.i(context, taskExecutor).c);
    }

    @Override
    public final boolean matchesSpec(WorkSpec workSpec) {
        return workSpec.j.a == NetworkType.METERED;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        m6.a_2 networkState = (m6.a_2) obj;
        boolean z = true;
        // Below API 26 the warning is logged on every call and only field a is tested. From API 26
        // the result is true when a or c is false; for example, a=true and c=true gives false.
        if (Build.VERSION.SDK_INT < 26) {
            r_2.d().b(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            if (!networkState.a) {
                z = true;
            } else {
                z = false;
            }
        } else if (!networkState.a || !networkState.c) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
