/*
 * Opens the dishes screen for a route string as a coroutine body. It wraps the route in
 * DishOpenParams, encodes that through the dishes route argument's writer, builds the destination
 * URL with DishesScreenRoute and navigates with the shared push options. It runs to completion
 * without suspending and returns Unit.
 */
package app.navigation2;

import app.dishes.models.DishOpenParams;
import coroutine.NavTransition;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import kotlin.ResultKt;

public final class PushRouteJob extends SuspendLambda implements Function2<Object, Object, Object> {

  public final NavController tracker;
  public final String route;

  public PushRouteJob(String str, NavController navRouter, Continuation continuation) {
    // The arity of 2 matches invoke, which receives a coroutine scope and a continuation.
    super(2, continuation);
    this.route = str;
    this.tracker = navRouter;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies the route and controller into a new job bound to the given continuation, so each
    // launch runs its own instance.
    return new PushRouteJob(this.route, this.tracker, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation continuation = (Continuation) obj2;
    return ((PushRouteJob) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value holds a failure, before any navigation happens.
    ResultKt.throwOnFailure(obj);
    String str = this.route;
    // The source is "push", the route string goes in the second slot, and the other fields are
    // fixed constants.
    DishOpenParams dishOpenParams = new DishOpenParams(
        "push", str, null, null, true, null, false);
    DishesScreenRoute dishesScreenRoute = DishesScreenRoute.INSTANCE;
    // Pairs the argument key with its encoded value, so the URL carries the params in the form
    // that the dishes screen's argument reads back.
    String target = dishesScreenRoute.withParams(
        kotlin.TuplesKt.to(DishesScreenRoute.dishScreenParams.key, DishesScreenRoute.dishScreenParams.writer.invoke(dishOpenParams)));
    androidx.navigation.NavOptions transition = NavTransition.pushNavOptions;
    this.tracker.navigate(target, transition);
    return Unit.INSTANCE;
  }
}
