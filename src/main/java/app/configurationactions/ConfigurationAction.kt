package app.configurationactions

/**
 * The action that LazyProvider's kind 8 dispatches to the configuration view model when its
 * callback runs.
 */
class ConfigurationAction
