package orders

import features.Feature

/**
 * Public API of the order-status feature, registered in the feature registry under this type.
 */
interface OrderStatusApi : Feature
