/*
 * Event2 with no fields, named with the literal "OnAddressFocusRequest".
 */
package address2;

public final class OnAddressFocusRequest extends Event2
{
    public OnAddressFocusRequest() {
        super("OnAddressFocusRequest");
    }
}
