/*
 * Carries SearchCategoriesRepository.fetchSearchCategories across suspensions: on resume it keeps
 * the incoming value and calls fetchSearchCategories again with itself.
 */
package app.payment.spasibo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchSearchCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int step;
    public final SearchCategoriesRepository this$0;

    public FetchSearchCategoriesContinuation(SearchCategoriesRepository searchCategoriesRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = searchCategoriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in step lets fetchSearchCategories tell a resumption from a fresh start.
        this.step |= Integer.MIN_VALUE;
        return this.this$0.fetchSearchCategories(this);
    }
}
