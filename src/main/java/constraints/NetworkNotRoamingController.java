/*
 * A controller for specs that require NetworkType.NOT_ROAMING, using network tracker c; isStateMet
 * is true when the state's a or d field is false.
 */
package constraints;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import h6.r_2;

import o6.f_2;
import o6.h_2;

public final class NetworkNotRoamingController extends ConstraintController {

    static {
        r_2.f("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((f_2) h_2.i(context, taskExecutor).c);
    }

    @Override
    public final boolean matchesSpec(WorkSpec workSpec) {
        return workSpec.j.a == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        m6.a_2 networkState = (m6.a_2) obj;
        // Example: a=true and d=true gives false, so updateConstraints asks the listener which ids
        // are met; a=false gives true.
        return !networkState.a || !networkState.d;
    }
}
