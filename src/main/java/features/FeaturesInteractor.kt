package features

/**
 * The object that owns the app's feature graph. ProfileDataInteractor receives it and reads its
 * context as a host.FeatureHost when it rebuilds the graph.
 */
interface FeaturesInteractor
