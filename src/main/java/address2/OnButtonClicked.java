/*
 * Event2 with no fields, named with the literal "OnButtonClicked".
 */
package address2;

public final class OnButtonClicked extends Event2
{
    public OnButtonClicked() {
        super("OnButtonClicked");
    }
}
