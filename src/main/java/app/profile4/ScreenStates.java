/*
 * Builds two static values when the class loads. One takes the PROFILE_SETTINGS_TEXT slot and the
 * other the OFFER_TEXT slot, each with false and its own fixed key.
 */
package app.profile4;

import app.courier.ScreenContentSlot;

public abstract class ScreenStates {
    public static final r1.c_2 ACTIVE_STATE;
    public static final r1.c_2 INACTIVE_STATE;

    static {
        ScreenContentSlot screenContentSlot = ScreenContentSlot.PROFILE_SETTINGS_TEXT;
        ACTIVE_STATE = new r1.c_2(screenContentSlot, false, -1319084751);
        ScreenContentSlot screenContentSlot2 = ScreenContentSlot.OFFER_TEXT;
        INACTIVE_STATE = new r1.c_2(screenContentSlot2, false, -1469558373);
    }
}
