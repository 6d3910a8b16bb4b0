package marker

/**
 * Marks the app's Application class (VeldaRexApplication), the process-wide owner of the feature
 * registry and the start-up initialization.
 */
interface ApplicationMarker
