package app.navigation2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import kotlin.ResultKt;

/**
 * Works out, without suspending, whether the current destination is anything other than the dishes
 * screen, and stores the answer as a Boolean in a Compose MutableState. The back stack entry is
 * read from a State when the job runs, so the result reflects the route at that moment.
 */
public final class RouteLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MutableState result;
  public final State routeState;

  public RouteLoadJob(MutableState observableValue, State compositionState, Continuation continuation) {
    super(2, continuation);
    this.result = observableValue;
    this.routeState = compositionState;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Continuation continuation2 = new RouteLoadJob(this.result, this.routeState, continuation);
    return continuation2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation continuation = (Continuation) obj2;
    Object jobResult = ((RouteLoadJob) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    return jobResult;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // A null entry, a null destination or a null route all leave the stored value false.
    NavBackStackEntry value = (NavBackStackEntry) this.routeState.getValue();
    boolean z = false;
    String str = null;
    if (value != null) {
      NavDestination destination = value.getDestination();
      if (destination != null) {
        str = destination.getRoute();
      }
    }
    if (str != null) {
      // Case-sensitive prefix test: "dishes_screen?DISH_SCREEN_PARAMS=x" gives false, "tips" gives
      // true and "Dishes_screen" gives true.
      z = !kotlin.text.StringsKt.startsWith(str, "dishes_screen", false);
    }
    Boolean bool = Boolean.valueOf(z);
    // Writing to the MutableState lets any Compose code reading it recompose with the new value.
    this.result.setValue(bool);
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
