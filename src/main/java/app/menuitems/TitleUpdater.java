/*
 * A coroutine body that removes search recommendations for a captured title from the view model's
 * search history. It finds a column title in the current state, preferring the result and falling
 * back to the selected category content. When neither gives a title, the body does nothing. create
 * copies the view model and title for each new coroutine, and invoke runs that copy at once.
 */
package app.menuitems;

import app.catalog.Column;
import app.discovery.RecommendationStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TitleUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel owner;
    public final String title;

    public TitleUpdater(SearchViewModel searchViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = searchViewModel;
        this.title = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleUpdater(this.owner, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.owner;
        RecommendationStore searchHistory = searchViewModel.getSearchHistory();
        // The result takes priority, so the selected category content is used only when the result
        // is null.
        Column column = SearchViewModel.currentState(searchViewModel).getResult();
        if (column == null) {
            column = SearchViewModel.currentState(searchViewModel).getSelectedCategoryContent();
        }
        // A title is taken only when a column exists, so with no result and no category content
        // str stays null.
        String str = column != null ? column.getTitle() : null;
        // removeRecommendations is skipped when no column title was found, which leaves the
        // history unchanged.
        if (str != null) {
            searchHistory.removeRecommendations(this.title, str);
        }
        return Unit.INSTANCE;
    }
}
