/*
 * Event2 with no fields, named with the literal "OnResumed".
 */
package address2;

public final class OnResumed extends Event2
{
    public OnResumed() {
        super("OnResumed");
    }
}
