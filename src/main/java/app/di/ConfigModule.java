package app.di;

/**
 * Marker type with no members beyond features.Feature.
 */
public interface ConfigModule extends features.Feature {
}
