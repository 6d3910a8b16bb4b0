package app.tracking

/**
 * A source of the device location (implemented by app.session2.LocationController). Callers hold
 * it by this type and cast to the implementation; the first commit declares no member on it.
 */
interface LocationSource
