package app.bonuses2

import app.basket2.UiStateTransform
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
import app.bonuses3.InvitePromoCodeBlock
import app.coroutines4.StateStore
import app.coroutines4.StoreEvent
import app.storage.ProfileDataInteractor
import com.bumptech.glide.d_2
import com.fastrunkitchen.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import resources.StringResolver

class BonusesViewModel(
    val profileDataInteractor: ProfileDataInteractor,
    private val resourceProvider: StringResolver
) : StateStore<BonusesScreenState>(
    name = "BonusesViewModel",
    initialState = BonusesScreenState(d_2.B1<BonusItem>(), BonusesScreenMode.INITIAL),
    CustomComboState()
) {

    private var job: Job? = null

    init {
        // Apply an already cached profile at once, so the screen does not start with an empty
        // structure while loading runs.
        profileDataInteractor.profileState.value?.let {
            updateState(BonusesStateUpdater(it))
        }
        launch {
            profileDataInteractor.loadProfile()
            // Collecting starts only after loadProfile returns. Null profiles are skipped, so the
            // last built structure stays on screen.
            profileDataInteractor.profileState.collect { profile ->
                profile?.let {
                    updateState(BonusesStateUpdater(it))
                }
            }
        }
    }

    override fun handleEvent(event: StoreEvent) {
        // Any event that is not a PromoEvent throws ClassCastException here.
        when (val promoEvent = event as PromoEvent) {
            is ReferralTextChangedAction -> {
                // Each text change launches its own action with the current text.
                launch(PromocodeLaunchAction(promoCodeStore = this, promoCode = promoEvent.text))
            }

            is OnInputPromoCodeButtonClickEvent -> {
                updateState(UiStateTransform.SLOT_3)
                sendAction(OpenBottomSheetEvent())
            }

            is OnPromoCodeInputScreenBackClickEvent -> {
                sendAction(CloseBottomSheetEvent())
                // The mode reverts to SLOT_2 one second after the close action is sent, not at the
                // same moment.
                launch {
                    delay(1000)
                    updateState(UiStateTransform.SLOT_2)
                }
            }

            is OnInviteByLinkClickEvent -> {
                // Only the first invite block counts. Nothing is shared when there is no such
                // block or its URL is null.
                val inviteBlock =
                    currentState.structure.find { it is InvitePromoCodeBlock } as? InvitePromoCodeBlock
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
                val inviteBlock =
                    currentState.structure.find { it is InvitePromoCodeBlock } as? InvitePromoCodeBlock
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
