package refund;

import features.Feature;

/**
 * Feature API of the refund module, registered in FeatureRegistry under this type; its component
 * supplies the refund-need interactor to the refund and change-dishes screens.
 */
public interface RefundNeedApi
    extends Feature {
}
