/*
 * Event2 with no fields, named with the literal "OnEmptySpaceClick".
 */
package address2;

public final class OnEmptySpaceClick extends Event2
{
    public OnEmptySpaceClick() {
        super("OnEmptySpaceClick");
    }
}
