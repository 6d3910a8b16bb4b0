package app.search.event;

/**
 * Carries no fields, so its type is the whole message to handlers.
 */
public final class OpenBasketAction extends UiAction {
    /**
     * The link the screen opens after the basket; null or empty opens none.
     */
    public final String link;

    public OpenBasketAction() {
        super("OpenBasket");
        this.link = null;
    }

    public OpenBasketAction(String link) {
        super("OpenBasket");
        this.link = link;
    }
}
