package app.di;

/**
 * Marker type with no members beyond cn.Feature.
 */
public interface FlagsModule extends cn.Feature {
}
