package app.navigation2;

import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import logging.LogLevel;
import logging.Logs;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import kotlin.ResultKt;

/**
 * Runs once per launch without suspending. It clears a shared AtomicBoolean and then, if debug
 * logging is enabled, logs the route of the current back stack entry under a tag taken from the
 * launching scope. The flag and route state come from the caller; only the scope is captured per
 * job.
 */
public final class RouteLogJob extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Set by create to the scope passed in; invokeSuspend uses it only to build the log tag.
   */
  public Object scope;
  public final AtomicBoolean loadingFlag;
  public final State routeState;

  public RouteLogJob(AtomicBoolean loadingFlag, State compositionState, Continuation continuation) {
    super(2, continuation);
    this.loadingFlag = loadingFlag;
    this.routeState = compositionState;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    RouteLogJob job = new RouteLogJob(this.loadingFlag, this.routeState, continuation);
    // The scope is kept on the new job rather than on this one, because invokeSuspend runs on the
    // created copy.
    job.scope = obj;
    return job;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation continuation = (Continuation) obj2;
    Object result = ((RouteLogJob) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    // Cleared before the logging check, so the flag is reset even when logging is off.
    this.loadingFlag.set(false);
    State compositionState = this.routeState;
    LogLevel logLevel = LogLevel.DEBUG;
    Logs.INSTANCE.getClass();
    Logs.LogWriter secondary = Logs.INSTANCE.getLogger();
    boolean enabled = secondary.isLoggable();
    // The route is read and the message built only when the logger accepts output, which skips
    // that work otherwise.
    if (enabled) {
      String name = logtags.LogTagKt.logTag(coroutineScope);
      NavBackStackEntry value = (NavBackStackEntry) compositionState.getValue();
      String route = null;
      if (value != null) {
        NavDestination navDestination = value.getDestination();
        if (navDestination != null) {
          route = navDestination.getRoute();
        }
      }
      // A missing entry, destination or route prints as "route to: null".
      String msg = "route to: " + route;
      secondary.log(logLevel, name, msg);
    }
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
