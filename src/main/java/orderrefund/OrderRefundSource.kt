package orderrefund

import features.Feature

/**
 * Feature API of the order-refund module, handed to RefundCoastProvider with the other feature
 * sources of the refund-coast screen.
 */
interface OrderRefundSource : Feature
