package app.detailsactions

/**
 * The action that LazyProvider's kind 9 dispatches to the dish details view model when its
 * callback runs.
 */
class DetailsAction
