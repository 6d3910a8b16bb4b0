/*
 * Flow collector that hands each emitted list to its PaymentsViewModel as a dispatched action,
 * with kind choosing which action is built. Both paths run synchronously, ignore the continuation
 * and return Unit.
 */
package app.session;

import animation2.ItemsLambda;

import app.util2.MultiModeLambda;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListEmitter implements FlowCollector {
    /**
     * Kind 0 selects the MultiModeLambda path; any other value selects the ItemsLambda path.
     */
    public final int kind;
    public final PaymentsViewModel owner;

    public ListEmitter(PaymentsViewModel deletionReasonsResponseDto, int i) {
        this.kind = i;
        this.owner = deletionReasonsResponseDto;
    }

    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return handleList((List) obj);
            default:
                return handleList((List) obj);
        }
    }

    public final Object handleList(List list) {
        int kind = this.kind;
        PaymentsViewModel deletionReasonsResponseDto = this.owner;
        switch (kind) {
            case 0:
                {
                    // The enabled flag is read at each emission, so every dispatched action
                    // carries the flag as it stands at that moment.
                    boolean enabled = deletionReasonsResponseDto.getEnabled();
                    deletionReasonsResponseDto.dispatch(new MultiModeLambda(list, deletionReasonsResponseDto, enabled, 2));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every non-zero kind builds the same ItemsLambda around the list, whatever
                    // its exact value.
                    ItemsLambda itemsLambda = new ItemsLambda(25, list);
                    int revision = PaymentsViewModel.$stable;
                    deletionReasonsResponseDto.dispatch(itemsLambda);
                    return Unit.INSTANCE;
                }
        }
    }
}
