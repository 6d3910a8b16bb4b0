package app.remoteconfig.di

/**
 * The remote-config feature's module: app.config.ServiceFactory.create builds the feature's
 * manager (kind 2) over it.
 */
class RemoteConfigModule
