package graph

import app.di3.AppServiceComponent
import app.factory2.MessagingDependencies
import app.model5.ApiModel
import unnamed.AppModule
import unnamed.ServiceGraphComponent

/**
 * The negative-feedback chat's component: the module and the feature components its view model
 * is built from (network, messaging, feedback and resources).
 */
class ServiceGraphBuilder(
    @JvmField val module: AppModule,
    @JvmField val source: ApiModel,
    @JvmField val dependency: MessagingDependencies,
    @JvmField val factory: ServiceGraphComponent,
    @JvmField val serviceComponent: AppServiceComponent,
)
