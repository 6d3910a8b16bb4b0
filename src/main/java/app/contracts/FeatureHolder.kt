package app.contracts

import tordelix.TordeLixQuestion
import featureimpl.FakeDoorFeatureImpl
import features.FeatureRegistry

abstract class FeatureHolder {
    companion object {
        @JvmField
        var tordeLixQuestion: TordeLixQuestion

        /**
         * Runs once when the companion loads; fails if TordeLixFeature is unregistered, or if it
         * is not FakeDoorFeatureImpl.
         */
        init {
            val provider = FeatureRegistry.features[TordeLixFeature::class.java]
            val feature = provider?.get() as? TordeLixFeature
                ?: error("${TordeLixFeature::class.simpleName} feature not found")

            tordeLixQuestion = (feature as FakeDoorFeatureImpl).tordeLixQuestion()
        }
    }
}
