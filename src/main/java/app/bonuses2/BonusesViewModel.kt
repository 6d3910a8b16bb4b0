/*
 * Store for the bonuses screen. It holds a BonusesScreenState, rebuilds its block list whenever
 * the profile changes, and turns PromoEvent inputs into state changes and one-off actions. The
 * init block applies any profile already held, then loads the profile and reapplies
 * BonusesStateUpdater for each non-null emission. Share and copy events read the current structure
 * through getState, so they only act once an invite block has been built from a profile.
 */
package app.bonuses2

import app.bonuses3.BonusItem
import app.bonuses3.BonusesScreenMode
import app.bonuses3.BonusesScreenState
import app.bonuses3.CloseBottomSheetEvent
import app.bonuses3.CopyTextAction
import app.bonuses3.OnCopyPromoCodeClickEvent
import app.bonuses3.OnInputPromoCodeButtonClickEvent
import app.bonuses3.OnInviteByLinkClickEvent
import app.bonuses3.OnPromoCodeInputScreenBackClickEvent
import app.bonuses3.OpenBottomSheetEvent
import app.bonuses3.PromoEvent
import app.bonuses3.ReferralTextChangedAction
import app.bonuses3.ShareTextAction
import app.bonuses3.InviteChangePromoCodeBlock
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.storage.ProfileDataInteractor
import com.fastrunkitchen.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import resources.StringResolver

internal class BonusesViewModel(
    val profileDataInteractor: ProfileDataInteractor,
    private val resourceProvider: StringResolver
) : StateStore<BonusesScreenState, StoreEvent>(
    logName = "BonusesViewModel",
    initialState = BonusesScreenState(persistentListOf<BonusItem>(), BonusesScreenMode.INITIAL),
    PromocodeShareTracker()
) {

    @JvmField
    var job: Job? = null

    init {
        // A profile already available is applied at once, so the screen has content before
        // loadProfile completes.
        profileDataInteractor.profileState.value?.let {
            updateState(BonusesStateUpdater(it))
        }
        launch {
            profileDataInteractor.loadProfile()
            // Null emissions are ignored, so the last built structure stays in place.
            profileDataInteractor.profileState.collect { profile ->
                profile?.let {
                    updateState(BonusesStateUpdater(it))
                }
            }
        }
    }

    override fun handleEvent(event: StoreEvent) {
        // Only PromoEvent values may reach this store; any other StoreEvent makes the cast throw.
        // PromoEvent subtypes not listed below do nothing.
        when (val promoEvent = event as PromoEvent) {
            is ReferralTextChangedAction -> {
                // Each text change starts a separate coroutine, passing this store and the typed
                // text to PromocodeLaunchAction.
                launch(PromocodeLaunchAction(this, promoEvent.text, null) as suspend CoroutineScope.() -> Unit)
            }

            is OnInputPromoCodeButtonClickEvent -> {
                updateState { copy(bottomSheet = BonusesScreenMode.PROMO_CODE_INPUT) }
                sendAction(OpenBottomSheetEvent())
            }

            is OnPromoCodeInputScreenBackClickEvent -> {
                sendAction(CloseBottomSheetEvent())
                // The mode reverts to INITIAL one second after the close action is sent, not at the
                // same moment.
                launch {
                    delay(1000)
                    updateState { copy(bottomSheet = BonusesScreenMode.INITIAL) }
                }
            }

            is OnInviteByLinkClickEvent -> {
                // Uses the first invite block in the structure and does nothing if there is none
                // or its URL is null. Example: resource text T and URL U give the share text "T
                // U", joined by one space.
                val inviteBlock =
                    getState().structure.find { it is InviteChangePromoCodeBlock } as? InviteChangePromoCodeBlock
                inviteBlock?.let { promoBlock ->
                    promoBlock.userPromoUrl?.let { url ->
                        sendAction(
                            ShareTextAction(
                                text = "${resourceProvider.getString(R.string.promo_text_for_promocode)} $url"
                            )
                        )
                    }
                }
            }

            is OnCopyPromoCodeClickEvent -> {
                // Copies the raw promo code, not the URL, and stays silent when no invite block or
                // code exists.
                val inviteBlock =
                    getState().structure.find { it is InviteChangePromoCodeBlock } as? InviteChangePromoCodeBlock
                inviteBlock?.let { promoBlock ->
                    promoBlock.promoCode?.let { promocode ->
                        sendAction(CopyTextAction(promocode))
                    }
                }
            }
        }
    }

    companion object {
        const val STATE_VERSION = 0
    }
}
