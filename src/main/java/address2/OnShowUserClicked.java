/*
 * Event2 with no fields, named with the literal "OnShowUserClicked".
 */
package address2;

public final class OnShowUserClicked extends Event2
{
    public OnShowUserClicked() {
        super("OnShowUserClicked");
    }
}
