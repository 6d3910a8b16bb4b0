/*
 * Class initialisation that resolves two canonical class names, falling back to fixed strings when
 * a lookup fails, and sets debugLevel.
 */
package app.coroutines.internal;

import frames.BoundaryFrame;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.ResultKt;
import results.SafeCalls;

public abstract class DebugNames {
  public static final int debugLevel;

  // Resolves class names used for stack trace recovery, falling back to fixed names on failure.
  static {
    Throwable throwable = new Exception();
    String str = BoundaryFrame.class.getSimpleName();
    StackTraceElement[] stackTraceElementArr = throwable.getStackTrace();
    // Index 0 is the frame of this static initialiser, whose file name and line number are copied
    // into the new element.
    StackTraceElement traceElement = stackTraceElementArr[0];
    new StackTraceElement("_COROUTINE.".concat(str), "_", traceElement.getFileName(), traceElement.getLineNumber());
    Object obj;
    try {
      SafeCalls.Guard guardobj = SafeCalls.instance;
      String className = BaseContinuationImpl.class.getCanonicalName();
      obj = className;
    } catch (Throwable failure) {
      SafeCalls.Guard guardobj = SafeCalls.instance;
      obj = ResultKt.unwrap(failure);
    }

    Throwable throwable2 = SafeCalls.check(obj);
    // When check reports a throwable, the fixed name replaces the failure, so the cast to String
    // below gets a string.
    if (throwable2 != null) {
      obj = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
    }

    String str2 = (String)obj;
    try {
      String className = DebugNames.class.getCanonicalName();
      obj = className;
    } catch (Throwable failure) {
      SafeCalls.Guard guardobj = SafeCalls.instance;
      obj = ResultKt.unwrap(failure);
    }

    Throwable throwable3 = SafeCalls.check(obj);
    if (throwable3 != null) {
      obj = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
    }

    String str3 = (String)obj;
    // debugLevel is 0 whatever the outcome of either lookup.
    debugLevel = 0;
  }
}
