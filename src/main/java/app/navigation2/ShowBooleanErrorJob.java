/*
 * Reads a Boolean from a Compose MutableState when the job runs and asks
 * FeedbackScreenLambda.likeAction for a target route for the given key and that value. It
 * navigates there with no options or extras, or does nothing when no route comes back. There is no
 * suspension point; the body runs to the end and returns Unit.
 */
package app.navigation2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import kotlin.ResultKt;

public final class ShowBooleanErrorJob extends SuspendLambda implements Function2 {

  public final MutableState flagState;
  public final String key;
  public final NavController navigator;

  /**
   * The state, key and controller are captured here and copied unchanged into each job that create
   * makes.
   */
  public ShowBooleanErrorJob(MutableState observableValue, String str, NavController navRouter, Continuation continuation) {
    super(2, continuation);
    this.flagState = observableValue;
    this.key = str;
    this.navigator = navRouter;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Continuation continuation2 = new ShowBooleanErrorJob(this.flagState, this.key, this.navigator, continuation);
    return continuation2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation continuation = (Continuation) obj2;
    Object result = ((ShowBooleanErrorJob) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // The value is read at run time, not at construction, so it is whatever the state holds when
    // the coroutine starts; a non-Boolean value fails the cast.
    Object value = this.flagState.getValue();
    Boolean bool = (Boolean) value;
    NavController navController = this.navigator;
    String str = this.key;
    String str2 = FeedbackScreenLambda.likeAction(str, bool);
    // A null route means there is nothing to open, so navigation is skipped.
    if (str2 != null) {
      navController.navigate(
          str2, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
    }
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
