package addressinfo;

/**
 * Carries no data; the name "OnNearDoorClick" is its whole content. It flips the address's
 * "leave at the door" switch.
 */
public final class NearDoorClickEvent extends ButtonClickEvent {
    public NearDoorClickEvent() {
        super("OnNearDoorClick");
    }
}
