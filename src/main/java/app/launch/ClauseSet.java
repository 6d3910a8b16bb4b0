/*
 * Abstract contract for accepting a select instance and listing the continuations tied to that
 * instance.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectInstance;

public abstract class ClauseSet {
    public abstract boolean accept(SelectInstance instance);

    public abstract Continuation[] getContinuations(SelectInstance instance);
}
