package initializers

/**
 * Base of the bonus screen's stateless promo-code events (the code was copied, the code was
 * shared); each of them is one shared instance.
 */
abstract class ApplicationInitializer
