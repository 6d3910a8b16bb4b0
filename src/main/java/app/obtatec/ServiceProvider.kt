package app.obtatec

import app.config.ConfigSource
import app.config.ConfigContextHolder
import features.Feature
import internal.provider.ProviderBase as InstanceProvider
import refundneed.RefundNeedInteractor as RefundNeedUseCase
import refund.RefundNeedHolder as RefundComponent
import refund.RefundNeedApi as RefundDependencies

class ServiceProvider(
        val source: Feature,
        val kind: Int
) : InstanceProvider {

    // kind selects which binding get() creates.
    override fun get(): Any = when (kind) {
        // Kind 0 needs source to be both RefundDependencies and RefundComponent. Any other kind
        // needs ConfigSource and ConfigContextHolder, or the cast throws.
        0 -> ((source as RefundDependencies) as RefundComponent).refundNeedInteractorProvider.get() as RefundNeedUseCase
        else -> ConfigContextHolder(((source as ConfigSource) as ConfigContextHolder).context)
    }
}
