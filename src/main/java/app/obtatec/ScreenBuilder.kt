package app.obtatec

/**
 * A screen factory that the view model factories (app.addresses.ViewModelFactory, LazyProvider)
 * receive and ask for its screen's view model (OrderScreenProvider is one).
 */
interface ScreenBuilder
