/*
 * Reads a TipsState from a Compose MutableState when the job runs and asks
 * FeedbackScreenLambda.feedbackAction for a target route for the given key and that state. It
 * navigates there with no options or extras, or does nothing when no route comes back. The body
 * does not suspend and returns Unit.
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
import tips.TipsState;

public final class ShowErrorJob extends SuspendLambda implements Function2 {

  public final MutableState stateFlow;
  public final String key;
  public final NavController navigator;

  /**
   * The state, key and controller are captured here and copied unchanged into every job that
   * create builds.
   */
  public ShowErrorJob(MutableState stateFlow, String str, NavController navRouter, Continuation continuation) {
    super(2, continuation);
    this.stateFlow = stateFlow;
    this.key = str;
    this.navigator = navRouter;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Continuation continuation2 = new ShowErrorJob(this.stateFlow, this.key, this.navigator, continuation);
    return continuation2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation continuation = (Continuation) obj2;
    Object result = ((ShowErrorJob) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // The state is read when the coroutine starts, so a later change is not seen by this run; a
    // value that is not a TipsState fails the cast.
    Object value = this.stateFlow.getValue();
    TipsState tipsState = (TipsState) value;
    NavController navController = this.navigator;
    String str = this.key;
    String str2 = FeedbackScreenLambda.feedbackAction(str, tipsState);
    // A null route means there is no follow-up screen, so the controller is left as it is.
    if (str2 != null) {
      navController.navigate(
          str2, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
    }
    Unit unit = Unit.INSTANCE;
    return unit;
  }
}
