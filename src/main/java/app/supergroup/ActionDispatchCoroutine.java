/*
 * Reads the current screen action from a Compose State once and turns it into one call to the
 * navigation callbacks captured at construction. Each run is a single pass with no suspension: the
 * action is matched by type and its fields go to the matching callback. Action types with no
 * branch here, such as ScrollToAction or EmptyAction, fall through and nothing is invoked. invoke
 * always goes through create, so every run works on a fresh copy bound to the given continuation.
 */
package app.supergroup;

import app.model.MenuItem2;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function4;

public final class ActionDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onBack;
    public final Function4 onOpenItem;
    /**
     * Title used for a recommendation item whose own title is null.
     */
    public final String defaultQuery;
    public final Function0 onClose;
    public final Function1 onTarget;
    public final Function1 onScrollTo;
    public final Function2 onOpenSearch;
    /**
     * Read once per run; its value must be a ScreenAction or null.
     */
    public final State actionFlow;

    public ActionDispatchCoroutine(Function0 onBack, Function4 onOpenItem, String defaultQuery, Function0 onCloseExtra, Function1 onTarget, Function1 onScrollTo, Function2 onOpenSearch, State actionFlow, Continuation continuation) {
        super(2, continuation);
        this.onBack = onBack;
        this.onOpenItem = onOpenItem;
        this.defaultQuery = defaultQuery;
        this.onClose = onCloseExtra;
        this.onTarget = onTarget;
        this.onScrollTo = onScrollTo;
        this.onOpenSearch = onOpenSearch;
        this.actionFlow = actionFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured callback into a new instance so each launch gets its own
        // continuation state.
        return new ActionDispatchCoroutine(this.onBack, this.onOpenItem, this.defaultQuery, this.onClose, this.onTarget, this.onScrollTo, this.onOpenSearch, this.actionFlow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((ActionDispatchCoroutine) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null value passes the cast, matches no branch below, and the run ends having invoked
        // nothing.
        ScreenAction value = (ScreenAction) this.actionFlow.getValue();
        if (value instanceof OpenDishDestination) {
            OpenDishDestination destination = (OpenDishDestination) value;
            String dishId = destination.getId();

            // The four slots are id, name, group type and extra, in that order; the recommendation
            // branch below reuses the same slots.
            this.onOpenItem.invoke(dishId, destination.getDishName(), destination.getGroupType(), destination.getExtra());
        } else if (value instanceof OpenRegistrationAction) {

            // A registration action carries no data and is routed to onBack.
            this.onBack.invoke();
        } else if (value instanceof OpenRecommendationDestination) {
            MenuItem2 item = ((OpenRecommendationDestination) value).getItem();
            String itemId = item.getItemId();


            String recommendationsTitle = item.getRecTitle();
            Function4 openItem = this.onOpenItem;
            // Example: an item with a null title and defaultQuery "pizza" opens with "pizza" as
            // its fourth argument.
            if (recommendationsTitle == null) {
                recommendationsTitle = this.defaultQuery;
            }
            // The name slot is null and the group type is the fixed string "recommendation".
            openItem.invoke(itemId, null, "recommendation", recommendationsTitle);
        } else if (value instanceof CloseScreenAction) {
            // onClose always runs first; a null target then skips the onTarget call.
            this.onClose.invoke();
            String target = ((CloseScreenAction) value).target;
            if (target != null) {
                this.onTarget.invoke(target);
            }
        } else if (value instanceof OpenTordeLixAction) {
            int doorId = ((OpenTordeLixAction) value).doorId;
            // The int is boxed because Function1 takes only objects.
            this.onScrollTo.invoke(new Integer(doorId));
        } else if (value instanceof OpenSearchAction) {
            OpenSearchAction search = (OpenSearchAction) value;
            String query = search.query;

            String category = search.category;
            // Query and category are passed on unchanged, nulls included.
            this.onOpenSearch.invoke(query, category);
        }
        return Unit.INSTANCE;
    }
}
