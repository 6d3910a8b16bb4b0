/*
 * One-shot coroutine that removes cached recommendations for a query and category pair through the
 * view model's cacheHelper. create copies the view model, query and category into a new instance
 * for each launch, and invokeSuspend makes one call with no suspension before finishing with Unit.
 */
package app.supergroup;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SuperGroupViewModel viewModel;
    public final String query;
    public final String category;

    public SearchCoroutine(SuperGroupViewModel viewModel, String query, String category, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
        this.category = category;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchCoroutine(this.viewModel, this.query, this.category, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // The first argument is cast to CoroutineScope, so this lambda must be started where a
        // scope is the receiver, such as with launch.
        return ((SearchCoroutine) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both values go through as stored, so a null query or category reaches
        // removeRecommendations unchanged.
        this.viewModel.cacheHelper.removeRecommendations(this.query, this.category);
        return Unit.INSTANCE;
    }
}
