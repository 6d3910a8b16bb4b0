package app.telsator

/**
 * The component that app.onboarding.component.FeatureFactory type 6 builds over its module (a
 * fresh app.core.AppServices); the graph reads no binding of it yet.
 */
class TelsaTorFactory(
    @JvmField val module: Any,
)
