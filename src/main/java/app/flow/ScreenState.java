/*
 * Holds one static value, built at class load from PopupStyle.DEFAULT, false and a fixed int key.
 */
package app.flow;

import app.popup.PopupStyle;

public abstract class ScreenState {

    public static final r1.c_2 state;

    static {
        PopupStyle state4 = PopupStyle.DEFAULT;
        state = new r1.c_2(state4, false, -2024330114);
    }
}
