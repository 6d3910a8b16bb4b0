package app.contracts

import startup.PushPermissionManager as TordeLixQuestion
import features.FeatureRegistry

abstract class FeatureHolder {
    companion object {
        @JvmField
        var tordeLixQuestion: TordeLixQuestion

        /** The customer-data events' sender, as the dish screen's analytics name it. */
        val feature: TordeLixQuestion
            get() = tordeLixQuestion

        /** The same sender, as the permission-result callback names it. */
        val dispatcher: TordeLixQuestion
            get() = tordeLixQuestion

        /**
         * Runs once when the companion loads; fails if ProviderGateway is unregistered.
         */
        init {
            val provider = FeatureRegistry.features[ProviderGateway::class.java]
            val feature = provider?.get() as? ProviderGateway
                ?: error("${ProviderGateway::class.simpleName} feature not found")

            tordeLixQuestion = feature.create()
        }
    }
}
