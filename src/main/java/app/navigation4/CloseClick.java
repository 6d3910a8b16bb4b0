/*
 * Click event labelled "OnCloseClick"; it has no static INSTANCE, so callers construct it.
 */
package app.navigation4;

public final class CloseClick extends ClickEvent {
    public CloseClick() { super("OnCloseClick"); }
}
