package push

import features.Feature

/**
 * Public API of the push feature's gateway (PushGateway), registered in the feature registry
 * under this type.
 */
interface PushApi : Feature
