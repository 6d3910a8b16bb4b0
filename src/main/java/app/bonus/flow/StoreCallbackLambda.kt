/*
 * One-argument callback that dispatches the value to the store. Kinds 0 and 1 cast it to Boolean,
 * and any other kind casts it to String, so a value of the wrong type throws ClassCastException.
 */
package app.bonus.flow

class StoreCallbackLambda(
    private val store: RegistrationViewModel,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> store.dispatch(PersonalDataCheckedEvent(p1 as Boolean))
            1 -> store.dispatch(OnAdAccessCheckedEvent(p1 as Boolean))
            else -> store.dispatch(PromoCodeChangedEvent(p1 as String))
        }
    }
}
