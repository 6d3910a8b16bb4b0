package app.supergroup;

/**
 * A no-argument event of the super group screen that ResetStateAction dispatches; built with the
 * no-argument constructor, so its event name is null. The view model has no branch for it, so it
 * reaches only the store's plugins.
 */
public final class DishSummary extends ScreenEvent {
    public DishSummary() {
        super();
    }
}
