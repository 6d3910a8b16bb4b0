package components

import app.onboarding.component.FeatureFactory

/** Source of the config component (app.di.ApiClientProvider), registered under ConfigModule. */
object ComponentHolder {

    /** Builds ApiClientProvider over a new AppModule (app.onboarding.component.FeatureFactory type 12). */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(12)
}
