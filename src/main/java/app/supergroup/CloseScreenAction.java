/*
 * Close action; a non-null target goes to onTarget after closing.
 */
package app.supergroup;

public final class CloseScreenAction extends ScreenAction {

    public final String target;

    public CloseScreenAction(String str) {
        super("CloseScreen");
        this.target = str;
    }
}
