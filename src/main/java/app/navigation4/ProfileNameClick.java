/*
 * Click event labelled "OnProfileNameClick", also exposed as a shared static INSTANCE.
 */
package app.navigation4;

public final class ProfileNameClick extends ClickEvent {
    public static final ProfileNameClick INSTANCE = new ProfileNameClick();
    public ProfileNameClick() { super("OnProfileNameClick"); }
}
