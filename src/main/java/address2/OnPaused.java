/*
 * Event2 with no fields, named with the literal "OnPaused".
 */
package address2;

public final class OnPaused extends Event2
{
    public OnPaused() {
        super("OnPaused");
    }
}
