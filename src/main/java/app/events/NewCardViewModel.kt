/*
 * Backs a screen for entering a new bank card and paying with it. Each text-change event filters
 * the raw input and sets a status for that field, then runs the whole state through a shared
 * selector. A save event reads the fields back, builds an encrypted packet and passes it to a
 * payment use case chosen by the screen's source type. State lives in the StateStore and is
 * re-read through getState between steps, so the save path uses whatever the field handlers last
 * wrote. A payment result becomes one of three actions: an error, a 3-D Secure challenge or a
 * success.
 */
package app.events

import app.chat.ui.ChatLambdaSelector
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.core.PaymentFeatureFactory
import app.effects.PayRequest
import app.effects.PaymentError
import app.effects.PaymentResult
import app.effects.PaymentSuccess
import app.session.PaymentsScreenOpenParams
import app.settings2.EventTrigger
import app.settings2.RemoteSettings
import com.fastrunkitchen.R
import events.EventSender
import errors.ShowableException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import loyalty.BasketInteractor
import payment.card.NewCardPayParams
import payment.card2.CardInput
import payment.card2.CreateCardState
import payment.card2.FieldState
import payment.card2.FieldStatus
import payment.models.CardSignature
import payment.models.CardSystem
import resources.StringResolver
import ru.quasavia.sdk.card.Card
import ru.quasavia.sdk.card.CardType
import validation.CardValidationUseCase
import validation.CvcValidationUseCase
import validation.DateValidationUseCase
import validation.FioValidationUseCase
import validation.FioValidator
import java.util.Calendar

/**
 * Starts with all four fields in INPUT status with empty text, nothing loading and saving
 * disabled; the unnamed 0 is passed positionally as the sixth state value.
 */
class NewCardViewModel constructor(
    private val paymentsScreenOpenParams: PaymentsScreenOpenParams,
    private val dateValidationUseCase: DateValidationUseCase,
    private val cvcValidationUseCase: CvcValidationUseCase,
    private val fioValidationUseCase: FioValidationUseCase,
    private val cardValidationUseCase: CardValidationUseCase,
    private val payUseCaseFactory: PaymentFeatureFactory,
    val basketInteractor: BasketInteractor,
    private val resourceProvider: StringResolver,
    val remoteSettings: RemoteSettings,
    private val errorSender:EventSender
): StateStore<CreateCardState, StoreEvent>(
    CreateCardState(
        cardNumber = FieldState(status = FieldStatus.INPUT, text = ""),
        dateText = FieldState(status = FieldStatus.INPUT, text = ""),
        cvc = FieldState(status = FieldStatus.INPUT, text = ""),
        name = FieldState(status = FieldStatus.INPUT, text = ""),
        canSave = false,
        0,
        isLoading = false
    ),
    logName = LOG_TAG
) {
    companion object {
        const val SOURCE_ID = 0
        /**
         * Passed to the base store as its logName.
         */
        const val LOG_TAG = "NewCardViewModel"
    }

    /**
     * Gives read-only access to the parameters the screen was opened with.
     */
    val openParams: PaymentsScreenOpenParams
        get() = paymentsScreenOpenParams

    init {
        // Started once when the view model is created, and given the view model itself so it can
        // read and update this store.
        launch { PaymentStateCollector(this@NewCardViewModel).collect() }
    }

    override fun handleEvent(event: StoreEvent) {
        // Every event is cast to NamedEvent, so an event of any other type throws
        // ClassCastException; a NamedEvent not matched below does nothing.
        when (val event = event as NamedEvent) {
            is OnCardChangedEvent -> {
                updateState {
                    val text = event.text
                    // take(19) runs before digits are filtered, so "4111 1111 1111 1111" (19
                    // characters) keeps all 16 digits, while more separators would cut digits off.
                    val new = text.take(19).filter(Char::isDigit)

                    copy(
                        cardNumber = FieldState(
                            status = when {
                                // Correctness is judged only by length here: 16 or more digits is
                                // CORRECT, and a partial number is INCORRECT rather than INPUT.
                                new.length >= 16 -> FieldStatus.CORRECT
                                new.isEmpty() -> FieldStatus.INPUT
                                else -> FieldStatus.INCORRECT
                            },
                            text = new
                        )
                    )
                }

                // Runs after the field update, so the selector sees the new field; its result is
                // cast back to CreateCardState.
                updateState { ChatLambdaSelector.instance24(this) as CreateCardState }
            }

            is OnCvcChangedEvent -> {
                updateState {
                    val text = event.text
                    val new = text.take(3).filter(Char::isDigit)

                    copy(
                        cvc = FieldState(
                            status = when (new.length) {
                                // Exactly three digits is CORRECT; a shorter CVC stays INPUT and
                                // is never marked INCORRECT.
                                3 -> FieldStatus.CORRECT
                                else -> FieldStatus.INPUT
                            },

                            text = new
                        )
                    )
                }

                updateState { ChatLambdaSelector.instance24(this) as CreateCardState }
            }

            is OnDateChangedEvent -> {
                updateState {
                    val text = event.text
                    // Expects MMYY digits; the cut to four characters happens before filtering, so
                    // "12/2" becomes "122".
                    val new = text.take(4).filter(Char::isDigit)

                    copy(
                        dateText = FieldState(
                            status = when {
                                // Unlike the card and CVC fields, any date shorter than four
                                // digits is INCORRECT.
                                new.length < 4 -> FieldStatus.INCORRECT
                                else -> {
                                    val month = new.take(2)
                                    val year = if (new.length > 3) {
                                        new.takeLast(2)
                                    } else null
                                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                                    // Calendar.MONTH is zero-based, hence the +1 below; in March
                                    // 2025 currentMonth is 2 and shortYear is 25, so "0225" is
                                    // INCORRECT and "0325" is CORRECT.
                                    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                                    val yearNumber = year?.toInt()

                                    val monthNumber = month.toInt()
                                    // Only the last two digits of the year are compared, matching
                                    // the two-digit year typed by the user.
                                    val shortYear = currentYear % 100
                                    when {
                                        monthNumber !in 1..12 -> FieldStatus.INCORRECT
                                        yearNumber == null || yearNumber < shortYear -> FieldStatus.INCORRECT
                                        yearNumber == shortYear && monthNumber < currentMonth + 1 -> FieldStatus.INCORRECT
                                        else -> FieldStatus.CORRECT
                                    }
                                }
                            },

                            text = new
                        )
                    )
                }

                updateState { ChatLambdaSelector.instance24(this) as CreateCardState }
            }
            is OnNameChangedEvent -> {
                updateState {
                    // The use case is cast to FioValidator to reach its pattern; any other
                    // implementation would throw here.
                    with(fioValidationUseCase as FioValidator) {
                        val text = event.text
                        // Keeps characters accepted by the pattern, and spaces that are not the first character
                        val new = text.filterIndexed { index, char ->
                            pattern.matcher(char.toString()).matches() || (char == ' ' && index > 0)
                        }

                        copy(
                            name = FieldState(
                                status = when {
                                    // Any kept character makes the name CORRECT; there is no
                                    // INCORRECT status for this field.
                                    new.isNotEmpty() -> FieldStatus.CORRECT
                                    else -> FieldStatus.INPUT
                                },

                                text = new
                            )
                        )
                    }
                }

                updateState { ChatLambdaSelector.instance24(this) as CreateCardState }
            }

            is On3DSecSuccessEvent -> {
                // The order id from the 3-D Secure event is handed to PaymentLoader in a new
                // coroutine.
                launch { PaymentLoader(this@NewCardViewModel, event.orderId).load() }
            }

            is SaveClickedEvent -> {
                // Ignores the click unless the selector-derived canSave allows it and no payment
                // is already in progress.
                if(!getState().canSave || getState().isLoading) return
                launch {
                    // Runs the selector before the fields are read; every later read goes through
                    // getState again.
                    updateState { ChatLambdaSelector.instance25(this) as CreateCardState }

                    val cardNumber = getState().cardNumber.text

                    // Maestro and JCB are mapped to UNKNOWN, the same as an unrecognized number.
                    val cardSystem = when (CardType.getType(getState().cardNumber.text)) {
                        CardType.UNKNOWN -> CardSystem.UNKNOWN
                        CardType.VISA -> CardSystem.VISA
                        CardType.MASTER_CARD -> CardSystem.MC
                        CardType.MAESTRO -> CardSystem.UNKNOWN
                        CardType.MIR -> CardSystem.MIR
                        CardType.JCB -> CardSystem.UNKNOWN
                    }


                    val cardInput = CardInput(
                        cardNumber = cardNumber,
                        cardDate = getState().dateText.text,
                        cardSystem = cardSystem,
                        cardCvc = getState().cvc.text,
                        cardHolder = getState().name.text
                    )

                    // Only the last four digits and the cryptogram of the number go into the
                    // CardSignature.
                    val lastDigits = cardInput.cardNumber.takeLast(4)

                    // Encrypted card data for the payment gateway
                    val cryptogram = Card.createHexPacketFromData(
                        cardInput.cardNumber,
                        cardInput.cardDate,
                        cardInput.cardCvc,
                        "pk_00000000000000000000000000000",
                        "-----BEGIN PUBLIC KEY-----MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAw59jzX1cN1vmxDQe/0Xh4QQqWEGrrv+/HoPO+NR8V6SrRSFT2S10QKc+esqAb0cxs/Q7Az+7CdKsrSf3tpjAmBw2Ll8qNdE02RrUPkexBCVCQP4ZhkmjqN4riWd7cOj9cV3wGhDVQjofN2BlDMFn9Ksluu8P6jD2mdSosUwj5FKT30qmjBFN+TzHxS52k0ZGG57OvQEOZmGfUszo5cXaeP9nYRddq8AtQxXPwMFO2ftnuVZwz+GYsIb2yvL2mRViYEESgJRdKklUMnxklQo6NPV+ndZXwd+rRXBHdyt4B/McyFWV+JViwh10rMIHf/G3EbA03r6gR+/P4Q9Str18OQIDAQAB-----END PUBLIC KEY-----",
                        13
                    )!!

                    var payParams = NewCardPayParams(
                        CardSignature(
                            null,
                            lastDigits,
                            cardInput.cardHolder,
                            cardInput.cardSystem,
                            null,
                            cryptogram
                        )
                    )

                    // The use case is picked by the paymentSourceType from the open parameters.
                    val payUseCase = payUseCaseFactory.create(paymentsScreenOpenParams.paymentSourceType)

                    val result: PaymentResult = payUseCase.pay(payParams)

                    // Runs after pay returns and before the result is handled, whatever the
                    // outcome.
                    updateState { ChatLambdaSelector.instance26(this) as CreateCardState }

                    when(result) {
                        is PaymentError -> {
                            // Launched in GlobalScope, so the basket refresh is not tied to this
                            // view model's scope and the error is reported without waiting for it.
                            GlobalScope.launch {
                                basketInteractor.refreshBasket()
                            }

                            // A null error text falls back to the localized unknown_error string.
                            val errorMessage = result.error
                                ?: resourceProvider.getString(R.string.unknown_error)

                            val error = ShowableException(errorMessage)
                            // The same message is both reported through errorSender and shown to
                            // the user through the action.
                            errorSender.send(error)

                            sendAction(NewCardActionError(
                                message = errorMessage
                            ))
                        }

                        is PayRequest ->
                            sendAction(
                                Show3dSecAction(
                                    payment = payParams,
                                    data = result.data
                                )
                            )

                        is PaymentSuccess -> {
                            // The basket reset is also launched in GlobalScope and not awaited
                            // before the success action is sent.
                            GlobalScope.launch {
                                basketInteractor.resetState()
                            }

                            // Suspends for the first settings emission and looks up the PAYMENT
                            // trigger's name in activeCsat; a missing key gives a null
                            // csatQuestionId, and a non-String value makes the cast throw.
                            val rating = remoteSettings.observeSettings().first().activeCsat[EventTrigger.PAYMENT.name] as String?

                            sendAction(
                                SuccessAction(
                                    orderId = result.orderId,
                                    csatQuestionId = rating
                                )
                            )
                        }
                    }
                }

                // Makes the branch evaluate to Unit rather than to the Job returned by launch.
                Unit
            }
        }
    }


}
