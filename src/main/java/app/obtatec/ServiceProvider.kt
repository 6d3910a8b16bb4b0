package app.obtatec

import app.config.ConfigDependencies
import app.config.ConfigSource
import app.feature.Feature
import app.inject.InstanceProvider
import app.refund.RefundNeedUseCase
import app.refund.di.RefundComponent
import app.refund.di.RefundDependencies
import app.services.ServiceBlock

class ServiceProvider(
        val source: Feature,
        val kind: Int
) : InstanceProvider {

    // kind selects which binding get() creates.
    override fun get(): Any = when (kind) {
        // Kind 0 needs source to be both RefundDependencies and RefundComponent. Any other kind
        // needs ConfigDependencies and ConfigSource, or the cast throws.
        0 -> ((source as RefundDependencies) as RefundComponent).provideRefundNeedUseCase.get() as RefundNeedUseCase
        else -> ServiceBlock(((source as ConfigDependencies) as ConfigSource).context)
    }
}
