package features;

/**
 * Marker for the public API of a feature module. Providers in the feature registry hand out
 * Feature instances, which callers then narrow to the concrete feature type they asked for.
 */
public interface Feature {
}
