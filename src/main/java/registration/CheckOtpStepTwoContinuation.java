/*
 * Coroutine continuation frame for WelcomeBonusesRepositoryImpl.loadBonusLimit. It records the
 * resumed value and state label, then calls that method again, passing itself.
 */
package registration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CheckOtpStepTwoContinuation extends ContinuationImpl {
  public int label;
  public final WelcomeBonusesRepositoryImpl owner;
  public Object result;

  public CheckOtpStepTwoContinuation(WelcomeBonusesRepositoryImpl welcomeBonusesRepositoryImpl, Continuation continuation) {
    super(continuation);
    this.owner = welcomeBonusesRepositoryImpl;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the call as a resume, so loadBonusLimit reuses this frame.
    this.label |= Integer.MIN_VALUE;

    return this.owner.loadBonusLimit(this);
  }
}
