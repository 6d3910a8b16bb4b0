/*
 * Function object of arity one whose behaviour is fixed by index. Indices 0 to 4 cast the argument
 * to String and dispatch an event to the view model: 0 On3DSecSuccess, 1 card, 2 date, 3 CVC, 4
 * the uppercased name. These indices return Unit. Any other index returns a copy of the
 * CreateCardState argument with price taken from the Tips amount in the open params. That path
 * throws ClassCastException if the source is not Tips.
 */
package app.events

import kotlin.jvm.internal.Lambda
import payment.card2.CreateCardState
import payment.models.Tips

class NewCardEventDispatcher(private val viewModel: NewCardViewModel, private val index: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    private fun onTextChanged(text: String) {
        viewModel.dispatch(
            when (index) {
                0 -> On3DSecSuccessEvent(text)
                1 -> OnCardChangedEvent(text)
                2 -> OnDateChangedEvent(text)
                3 -> OnCvcChangedEvent(text)
                else -> OnNameChangedEvent(text.uppercase())
            }
        )
    }

    override fun invoke(value: Any?): Any? {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        onTextChanged(value as String)
                    } else if (index != 4) {
                        return (value as CreateCardState).copy(
                            price = (viewModel.openParams.paymentSourceType as Tips).amount
                        )
                    } else {
                        onTextChanged(value as String)
                    }
                } else {
                    onTextChanged(value as String)
                }
            } else {
                onTextChanged(value as String)
            }
        } else {
            onTextChanged(value as String)
        }

        return Unit
    }
}
