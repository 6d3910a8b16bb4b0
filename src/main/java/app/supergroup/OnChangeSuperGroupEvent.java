/*
 * Screen event with no payload, named "OnChangeSuperGroup" through ScreenEvent.
 */
package app.supergroup;

public final class OnChangeSuperGroupEvent extends ScreenEvent {
    public OnChangeSuperGroupEvent() {
        super("OnChangeSuperGroup");
    }
}
