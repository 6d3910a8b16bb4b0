package products;

import features.Feature;

/**
 * Feature API of the products (menu) module, registered in FeatureRegistry under this type and
 * handed to the components that build menu, dishes and checkout screens.
 */
public interface ProductsApi
    extends Feature {
}
