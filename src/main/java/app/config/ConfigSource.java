package app.config;

/**
 * Marker type with no members beyond cn.Feature.
 */
public interface ConfigSource extends cn.Feature {
}
