/*
 * Action with no data; both action coroutines ignore it.
 */
package app.supergroup;

public final class EmptyAction extends ScreenAction {
    public EmptyAction() {
        super("EmptyAction");
    }
}
