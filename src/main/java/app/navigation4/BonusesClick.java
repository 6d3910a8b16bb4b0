/*
 * Click event labelled "OnBonusesClick", also exposed as a shared static INSTANCE.
 */
package app.navigation4;

public final class BonusesClick extends ClickEvent {
    public static final BonusesClick INSTANCE = new BonusesClick();
    public BonusesClick() { super("OnBonusesClick"); }
}
