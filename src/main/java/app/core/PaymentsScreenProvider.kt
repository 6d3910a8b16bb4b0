/*
 * Assembles a NewCardViewModel. Each get() pulls one value from each of ten providers in
 * declaration order and casts it to the type the view model needs. It then passes them
 * positionally, so a new view model is built per call. A provider yielding the wrong type fails
 * with ClassCastException at its cast, before the constructor runs.
 */
package app.core

import app.di4.ComponentProvider
import app.events.NewCardViewModel
import app.factory.ItemProvider
import resources.StringResolver
import app.session.PaymentsScreenOpenParams
import app.settings2.RemoteSettings
import bridging.BridgeProvider as BridgeItemProvider
import events.EventSender
import javax.inject.Provider
import internal.provider.ProviderBase
import loyalty.BasketInteractor
import validation.CardValidationUseCase
import validation.CvcValidationUseCase
import validation.DateValidationUseCase
import validation.FioValidationUseCase

class PaymentsScreenProvider(
    val module: AppServices,
    val openParamsProvider: Provider<*>,
    val dateValidationProvider: Provider<*>,
    val cvcValidationProvider: Provider<*>,
    val fioValidationProvider: Provider<*>,
    val cardValidationProvider: Provider<*>,
    val payUseCaseFactoryProvider: ComponentProvider,
    val basketInteractorProvider: ItemProvider,
    val resourceProvider: Provider<*>,
    val remoteSettingsProvider: Provider<*>,
    val errorSenderProvider: BridgeItemProvider,
) : ProviderBase {
    override fun get(): Any {
        val openParams = openParamsProvider.get() as PaymentsScreenOpenParams

        val dateValidationUseCase = dateValidationProvider.get() as DateValidationUseCase

        val cvcValidationUseCase = cvcValidationProvider.get() as CvcValidationUseCase

        val fioValidationUseCase = fioValidationProvider.get() as FioValidationUseCase

        val cardValidationUseCase = cardValidationProvider.get() as CardValidationUseCase

        // The factory expected here is the one ContextProvider builds for kind 1 from a Context.
        val payUseCaseFactory = payUseCaseFactoryProvider.get() as PaymentFeatureFactory

        val basketInteractor = basketInteractorProvider.get() as BasketInteractor

        // The right-hand side still reads the property, since the local is not yet in scope; from
        // here on the name means the StringResolver.
        val resourceProvider = resourceProvider.get() as StringResolver

        val remoteSettings = remoteSettingsProvider.get() as RemoteSettings

        val errorSender = errorSenderProvider.get() as EventSender

        // Arguments are positional, so their order must match NewCardViewModel's constructor.
        return NewCardViewModel(
            openParams,
            dateValidationUseCase,
            cvcValidationUseCase,
            fioValidationUseCase,
            cardValidationUseCase,
            payUseCaseFactory,
            basketInteractor,
            resourceProvider,
            remoteSettings,
            errorSender)
    }
}
