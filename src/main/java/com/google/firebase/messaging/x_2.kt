package com.google.firebase.messaging

import app.core.AppServices
import dispatching.DispatchersFeature
import mediadata.MediaDataSource

/**
 * The services component that AppServices.resolveServices builds on a fresh AppServices module
 * and the dispatchers and media data source features; it holds them for the bindings it provides.
 */
class x_2(
    val module: AppServices,
    val dispatchers: DispatchersFeature,
    val mediaDataSource: MediaDataSource,
)
