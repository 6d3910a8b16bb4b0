/*
 * Continuation through which WidgetUpdateCollector.collectUpdate resumes after suspending. On
 * resume it saves the delivered value in result, flags resumeLabel and calls collectUpdate again
 * with null and this object. ownerState and flow are never written inside this class.
 */
package app.mainscreen;

import app.rewards.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public WidgetUpdateCollector ownerState;
    public User flow;
    public int resumeLabel;
    public final WidgetUpdateCollector owner;

    public StateContinuation(WidgetUpdateCollector widgetUpdateCollector, Continuation continuation) {
        super(continuation);
        this.owner = widgetUpdateCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.collectUpdate(null, this);
    }
}
