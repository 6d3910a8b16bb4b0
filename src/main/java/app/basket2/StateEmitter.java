/*
 * Collects values from many basket-screen flows with one class: the kind set at construction picks
 * the branch in emit, and the value is cast to the type that branch expects, so a mismatched kind
 * and value throws ClassCastException. Most branches turn the value into a state update on the
 * owning BasketViewModel; others launch coroutines through StateStore, start checkout or send a
 * close event. List, boolean and bonus values go through handleList, handleFlag and handleState,
 * which switch on kind again, so those helpers give the intended result only for the kinds emit
 * routes to them.
 */
package app.basket2;

import java.util.Iterator;
import java.util.List;

import app.platform.StateUpdate;
import app.navigation.CheckoutTitleDescription;
import app.effects.SelectablePayment;
import address.AddressResult;
import address.AddressSaved;
import address.UserAddress;
import app.basket.NearDoorToggler;
import app.basket.SockBanner;
import payment.card.SberPayCardOption;
import app.screen.events2.CloseScreenEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.ModifyStateLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.payment.impl.PaymentMethodsModel;
import kotlinx.coroutines.flow.FlowCollector;
import app.functions.SpasiboUpdate;
import loyalty.PayWithBonuses;
import loyalty.SberSpasiboModel;
import app.model.basket.AppliancesState;
import app.model.basket.Basket;
import app.coroutines4.StateStore;

public final class StateEmitter implements FlowCollector {
    /**
     * Selects the branch in emit and in the helper methods; it is fixed for the collector's
     * lifetime.
     */
    public final int kind;
    public final BasketViewModel owner;

    public StateEmitter(final BasketViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        int unused = BasketViewModel.DEFAULT_INDEX;

        switch (this.kind) {
            case 0: {
                // The value is a Pair of a loyalty model, which may be null, and a Boolean enabled
                // flag; a null second element fails on unboxing.
                SberSpasiboModel spasibo = (SberSpasiboModel) ((Pair) value).getFirst();
                boolean enabled = (boolean) ((Pair) value).getSecond();
                this.owner.updateState(new SpasiboUpdate(enabled, spasibo, 3));
                // The state update above is applied first. When the model is present and checked,
                // the card option singleton is also saved as the payment id. If that call
                // suspends, COROUTINE_SUSPENDED is passed back so the flow waits; otherwise the
                // result is replaced by Unit.
                if (spasibo != null && spasibo.checked) {
                    PaymentMethodsModel provider = (PaymentMethodsModel) this.owner.paymentsUseCase;
                    SberPayCardOption instance = SberPayCardOption.instance;
                    Object payment = provider.savePaymentId(instance, continuation);
                    if (payment != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        payment = Unit.INSTANCE;
                    }

                    return payment;
                }

                return Unit.INSTANCE;
            }

            case 1:
                return this.handleList((List) value);

            case 2: {
                UserAddress address = (UserAddress) value;
                this.owner.updateState(new StateUpdate(6, address));
                // A null address still reaches state as null and turns the near-door toggle off;
                // otherwise the address's own nearDoor flag is copied into the toggle.
                boolean nearDoor = address != null ? address.nearDoor : false;
                ((NearDoorToggler) this.owner.nearDoorUseCase).enabled.setValue(nearDoor);
                return Unit.INSTANCE;
            }

            case 3: {
                Unit unitResult = this.handleState((PayWithBonuses) value);
                return unitResult;
            }

            case 4: {
                SberSpasiboModel unused2 = (SberSpasiboModel) value;
                // The loyalty value itself is not used; each emission only launches a
                // DelayedSuspendAction through StateStore.launchKeyed.
                DelayedSuspendAction action = new DelayedSuspendAction(this.owner, null);
                this.owner.getClass();
                StateStore.launchKeyed(this.owner, action);
                return Unit.INSTANCE;
            }

            case 5:
                return this.handleList((List) value);

            case 6: {
                // Kind 6 reaches handleState's default branch, which stores the bonus value in
                // state, whereas kind 3 launches a refresh instead.
                Unit unitResult = this.handleState((PayWithBonuses) value);
                return unitResult;
            }

            // Kinds 7, 8, 9, 12 and 16 all go through handleFlag; a null Boolean fails here on
            // unboxing.
            case 7:
                return this.handleFlag((Boolean) value);

            case 8:
                return this.handleFlag((Boolean) value);

            case 9:
                return this.handleFlag((Boolean) value);

            case 10: {
                ((Number) value).intValue();
                // The number is only unboxed, so a null value throws, and it is not passed on;
                // each emission applies an EventSender update.
                this.owner.updateState(new EventSender(this.owner, 1));
                return Unit.INSTANCE;
            }

            case 11: {
                this.owner.updateState(new StateUpdate(8, (SockBanner) value));
                return Unit.INSTANCE;
            }

            case 12:
                return this.handleFlag((Boolean) value);

            case 13:
                return this.handleList((List) value);

            case 14: {
                // Only an AddressSaved result starts checkout; other results and null are ignored,
                // since instanceof is false for null.
                if ((AddressResult) value instanceof AddressSaved) {
                    this.owner.startCheckout();
                }

                return Unit.INSTANCE;
            }

            case 15: {
                AppliancesState appliances = (AppliancesState) value;
                this.owner.updateState(new StateUpdater(appliances, 0));
                return Unit.INSTANCE;
            }

            case 16:
                return this.handleFlag((Boolean) value);

            case 17: {
                CheckoutTitleDescription title = (CheckoutTitleDescription) value;
                this.owner.updateState(new StateUpdate(10, title));
                return Unit.INSTANCE;
            }

            default:
                // Any kind outside 0 to 17 lands here and then in handleList's default branch,
                // which stores the list in state.
                return this.handleList((List) value);
        }
    }

    public final Object handleList(final List items) {
        int unused = BasketViewModel.DEFAULT_INDEX;
        switch (this.kind) {
            case 1: {
                // Takes the first payment whose isSelected is true; if none is selected, or the
                // list is empty, state is left unchanged.
                Iterator iterator = items.iterator();

                Object selected;
                while (true) {
                    if (iterator.hasNext()) {
                        selected = iterator.next();
                        if (!((SelectablePayment) selected).isSelected()) {
                            continue;
                        }
                    } else {
                        selected = null;
                    }
                    break;
                }

                SelectablePayment payment = (SelectablePayment) selected;
                if (payment != null) {
                    this.owner.updateState(new StateCopyFunction(payment, 0));
                }

                return Unit.INSTANCE;
            }

            case 5: {
                this.owner.getClass();
                // The list content is ignored; each emission launches a LoadThenSyncCoroutine on
                // the view model.
                StateStore.launch(this.owner, new LoadThenSyncCoroutine(this.owner, null));
                return Unit.INSTANCE;
            }

            case 13: {
                // The list is stored first; a checkout state update is then launched only when the
                // interactor currently has a basket.
                this.owner.updateState(new StateUpdate(11, items));
                Basket basket = this.owner.basketInteractor.getBasket();
                if (basket != null) {
                    StateStore.launch(this.owner, new CheckoutStateUpdate(null, basket, this.owner));
                }

                // An empty list closes the screen, after the state and checkout steps above have
                // already run.
                if (items.isEmpty()) {
                    this.owner.sendEvent(new CloseScreenEvent());
                }

                return Unit.INSTANCE;
            }

            default: {
                this.owner.updateState(new StateUpdate(12, items));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Maps kinds 7, 8, 9 and 12 to ModifyStateLambda variants 1 to 4; every other kind, including
     * 16, uses variant 5.
     */
    public final Object handleFlag(final boolean flag) {
        int unused = BasketViewModel.DEFAULT_INDEX;
        switch (this.kind) {
            case 7: {
                this.owner.updateState(new ModifyStateLambda(1, flag));
                return Unit.INSTANCE;
            }
            case 8: {
                this.owner.updateState(new ModifyStateLambda(2, flag));
                return Unit.INSTANCE;
            }
            case 9: {
                this.owner.updateState(new ModifyStateLambda(3, flag));
                return Unit.INSTANCE;
            }
            case 12: {
                this.owner.updateState(new ModifyStateLambda(4, flag));
                return Unit.INSTANCE;
            }
            default: {
                this.owner.updateState(new ModifyStateLambda(5, flag));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 3 ignores the bonus value and launches a DelayedRefresh through StateStore.launchKeyed;
     * any other kind, including 6, writes the value into state. The method returns Unit in both
     * cases.
     */
    public final Unit handleState(final PayWithBonuses payWithBonuses) {
        int unused = BasketViewModel.DEFAULT_INDEX;
        switch (this.kind) {
            case 3: {
                DelayedRefresh refresh = new DelayedRefresh(this.owner, null);
                this.owner.getClass();
                StateStore.launchKeyed(this.owner, refresh);
                break;
            }
            default: {
                this.owner.updateState(new StateUpdate(7, payWithBonuses));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
