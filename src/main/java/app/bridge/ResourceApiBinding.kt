package app.bridge

import app.model5.ApiModel
import app.resources.ResourceSource
import orders.OrderStatusApi

/**
 * The order-status feature's component (app.onboarding.component.FeatureFactory type 14): the
 * dispatchers and the network feature the order-status screens read.
 */
class ResourceApiBinding(
    @JvmField val resourceSource: ResourceSource,
    @JvmField val apiModel: ApiModel,
) : OrderStatusApi
