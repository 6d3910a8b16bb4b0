/*
 * One controller class that serves several constraint kinds, selected by the kind number. The kind
 * picks the tracker at construction, the WorkSpec field that decides whether a spec is covered,
 * and how the tracker state is tested. Kinds 2 and 3 share tracker c and test an m6.a_2 network
 * state; every other kind tests a Boolean state.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import o6.d_2;
import o6.f_2;
import o6.h_2;

public final class ConstraintControllerVariant extends ConstraintController {

    /**
     * Values outside the listed cases take each switch's default branch: tracker a in trackerOf,
     * but field e in matchesSpec.
     */
    public final int kind;

    public ConstraintControllerVariant(Context context, TaskExecutor taskExecutor, int kind) {
        super(trackerOf(h_2.i(context, taskExecutor), kind));
        this.kind = kind;
    }

    // Picks the tracker that belongs to the given controller kind.
    private static d_2 trackerOf(h_2 trackers, int kind) {
        // Example: kind 3 returns trackers.c, the same tracker that kind 2 uses.
        switch (kind) {
            case 1:
                return (o6.b_2) trackers.b;
            case 2:
            case 3:
                return (f_2) trackers.c;
            case 4:
                return (o6.g_2) trackers.d;
            default:
                return (o6.a_2) trackers.a;
        }
    }

    @Override
    public final boolean matchesSpec(WorkSpec workSpec) {
        int kind = this.kind;
        boolean z = true;
        switch (kind) {
            case 0:
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2:
                // Kind 2 covers only specs that require NetworkType.CONNECTED.
                return workSpec.j.a != NetworkType.CONNECTED ? false : z;
            case 3:
                // Kind 3 covers UNMETERED specs and, from API 30, TEMPORARILY_UNMETERED specs as
                // well.
                return workSpec.j.a != NetworkType.UNMETERED && (Build.VERSION.SDK_INT < 30 || workSpec.j.a != NetworkType.TEMPORARILY_UNMETERED) ? false : z;
            default:
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean isStateMet(Object obj) {
        switch (this.kind) {
            case 0:
                return invertState((Boolean) obj);
            case 1:
                return invertState((Boolean) obj);
            case 2:
                return checkNetworkState((m6.a_2) obj);
            case 3:
                return checkNetworkState((m6.a_2) obj);
            default:
                return invertState((Boolean) obj);
        }
    }

    /**
     * Every branch unboxes the value the same way, so the result is simply its negation; a null
     * Boolean throws on unboxing.
     */
    public final boolean invertState(Boolean bool) {
        boolean booleanValue;
        switch (this.kind) {
            case 0:
                booleanValue = bool.booleanValue();
                break;
            case 1:
                booleanValue = bool.booleanValue();
                break;
            default:
                booleanValue = bool.booleanValue();
                break;
        }
        return !booleanValue;
    }

    public final boolean checkNetworkState(m6.a_2 networkState) {
        int kind = this.kind;
        boolean z = true;
        switch (kind) {
            case 2:
                // Kind 2 from API 26 returns true when field a or field b is false. Example:
                // a=true, b=false gives true, and a=true, b=true gives false. Before API 26 only a
                // is checked.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!networkState.a || !networkState.b) {
                        z = true;
                    } else {
                        z = false;
                    }
                    return z;
                }
                if (!networkState.a) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                // Kind 3, and any other kind that reaches here, returns true when a is false or c
                // is true.
                if (!networkState.a || networkState.c) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }
}
