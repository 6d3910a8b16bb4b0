package app.ui.menu

/**
 * Base of the values that tell a screen which bottom sheet content to show. Subclasses such as
 * app.ui.events.LoadingState are compared by reference.
 */
abstract class BottomSheetState
