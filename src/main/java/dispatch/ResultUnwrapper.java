/*
 * Turns a FlowOwnerU into a failure result built from its cause; all other values pass through
 * unchanged.
 */
package dispatch;

import results.ResultSupport;

public abstract class ResultUnwrapper {

    public static final Object unwrapResult(Object obj) {
        if (obj instanceof FlowOwnerU) {
            return ResultSupport.failure(((FlowOwnerU) obj).cause);
        }
        return obj;
    }
}
