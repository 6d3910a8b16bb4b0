/*
 * A flow collector whose behaviour is fixed by the case id it receives at construction. Id 0
 * treats each emitted value as a User and, when it is non-null, passes a ProfileUserStateUpdater
 * to ProfileViewModel.updateState. Any other id treats the value as a list of SelectablePayment
 * and applies a StateCopyFunction for the first selected payment. Both paths return Unit without
 * suspending.
 */
package app.profile4;

import app.basket2.StateCopyFunction;
import app.effects.SelectablePayment;
import app.rewards.User;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class CategoryMapper implements FlowCollector<Object> {
    public final int caseId;
    public final ProfileViewModel owner;

    public CategoryMapper(ProfileViewModel profileViewModel, int i) {
        this.caseId = i;
        this.owner = profileViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.caseId;
        ProfileViewModel profileViewModel = this.owner;
        // Only 0 is matched explicitly, and every other id falls to the payment branch.
        switch (i) {
            case 0:
                User user2 = (User) obj;
                // A null user is ignored and the state is left as it was.
                if (user2 != null) {
                    ProfileUserStateUpdater bonusesStateUpdater = new ProfileUserStateUpdater(user2);
                    int i2 = ProfileViewModel.DEFAULT_INDEX;
                    profileViewModel.getClass();
                    profileViewModel.updateState(bonusesStateUpdater);
                }
                return Unit.INSTANCE;
            default:
                // picks the first selected payment, or null when none is selected
                Iterator it = ((Iterable) ((List) obj)).iterator();
                Object next;
                // For payments [a unselected, b selected, c selected], the loop stops at b, so
                // only b is copied into the state.
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!((SelectablePayment) next).isSelected());
                SelectablePayment selectablePayment = (SelectablePayment) next;
                // An empty list, or one where nothing is selected, gives null here and the state
                // stays unchanged.
                if (selectablePayment != null) {
                    StateCopyFunction stateCopyFunction = new StateCopyFunction(selectablePayment, 1);
                    int i3 = ProfileViewModel.DEFAULT_INDEX;
                    profileViewModel.updateState((Function1) stateCopyFunction);
                }
                return Unit.INSTANCE;
        }
    }
}
