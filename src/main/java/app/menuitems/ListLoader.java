/*
 * A coroutine body that writes the captured grouped search categories into SearchViewModel state.
 * It wraps them in a StateUpdater and passes that to updateState, with no suspension point along
 * the way. For each coroutine, create builds a new instance with the same view model and
 * categories, and invoke creates that instance and runs it in one step.
 */
package app.menuitems;

import app.discovery.GroupedSearchCategories;

import app.flow.StateUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel owner;
    public final GroupedSearchCategories categories;

    public ListLoader(SearchViewModel searchViewModel, GroupedSearchCategories groupedSearchCategories, Continuation continuation) {
        super(2, continuation);
        this.owner = searchViewModel;
        this.categories = groupedSearchCategories;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListLoader(this.owner, this.categories, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and is not used by the body.
        return ((ListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The categories are built into a StateUpdater together with the constant 7, and
        // updateState applies it to the view model's state.
        StateUpdater stateUpdater = new StateUpdater(7, this.categories);
        int i = SearchViewModel.DEFAULT_FLAG;
        this.owner.updateState(stateUpdater);
        return Unit.INSTANCE;
    }
}
