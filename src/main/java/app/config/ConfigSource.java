package app.config;

/**
 * Marker type with no members beyond features.Feature.
 */
public interface ConfigSource extends features.Feature {
}
