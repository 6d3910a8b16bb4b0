package app.launch;

import app.functions.StateReducer;
import app.util.TypeChecks;

public abstract class ErrorHandlerHolder {
    public static final StateReducer errorHandler;

    static {
        Collaboration handler = Collaboration.INSTANCE;
        // The handler is checked as a three-argument function before it is published.
        TypeChecks.checkFunctionArity(3, handler);
        errorHandler = handler;
    }
}
