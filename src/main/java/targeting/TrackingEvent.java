/*
 * Each constant carries a camel-case event name; for example, SET_CART gives "setCart".
 */
package targeting;

public enum TrackingEvent {

    VIEW_PRODUCT("viewProduct"),

    VIEW_CATEGORY("viewCategory"),

    SET_CART("setCart");

    public final String eventName;

    TrackingEvent(String eventName) {
        this.eventName = eventName;
    }
}
