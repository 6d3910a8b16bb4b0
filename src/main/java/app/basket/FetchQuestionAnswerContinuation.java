/*
 * Holds the suspended state of QuestionAnswerFetcher.fetchQuestionAnswer. Resuming saves the
 * incoming value in result and calls fetchQuestionAnswer again with this frame.
 */
package app.basket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchQuestionAnswerContinuation extends ContinuationImpl {
    public final QuestionAnswerFetcher owner;
    public Object result;
    public int label;

    public FetchQuestionAnswerContinuation(QuestionAnswerFetcher questionAnswerFetcher, Continuation continuation) {
        super(continuation);
        this.owner = questionAnswerFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so a label of 1 becomes 0x80000001 with the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchQuestionAnswer(this);
    }
}
