/*
 * A Back UiAction that keeps the source string given at construction.
 */
package app.search.event;

public final class BackAction extends UiAction {
    public final String source;

    public BackAction(String str) {
        super("Back");
        this.source = str;
    }
}
