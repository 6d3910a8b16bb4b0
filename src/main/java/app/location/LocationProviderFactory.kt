package app.location

/**
 * Provided by the app module (no arguments) and handed to app.session2.LocationController, which
 * builds its own location sources; the first commit calls no member of it.
 */
class LocationProviderFactory
