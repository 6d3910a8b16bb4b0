package initializers

/**
 * A component that sets itself up when it is created at application start (the push SDK
 * initializer is one).
 */
interface AppInitializer
