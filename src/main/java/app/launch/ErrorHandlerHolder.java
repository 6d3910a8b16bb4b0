/*
 * Exposes the Collaboration singleton as a shared three-argument function, checking its arity once
 * during class initialization.
 */
package app.launch;

import kotlin.jvm.functions.Function3;
import app.util.TypeChecks;

public abstract class ErrorHandlerHolder {
    public static final Function3 errorHandler;

    static {
        Collaboration handler = Collaboration.INSTANCE;
        TypeChecks.checkFunctionArity(3, handler);
        errorHandler = handler;
    }
}
