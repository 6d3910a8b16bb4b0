package app.search.event;

/**
 * Carries no fields, so its type is the whole message to handlers.
 */
public final class OpenBasketAction extends UiAction {
    public OpenBasketAction() {
        super("OpenBasket");
    }
}
