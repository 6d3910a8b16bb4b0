package screen

/**
 * Screen-level module handed to the screen components (ViewModelHolder, ScreenComponentHolder,
 * SourceInteractorFactory). Its bindings are built by the components' factories, e.g.
 * injection.ComponentFactory ids 1 and 2, which only check that the module is present.
 */
class ScreenOwner
