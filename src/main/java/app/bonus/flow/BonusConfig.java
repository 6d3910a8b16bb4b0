/*
 * holds one shared default TextStyle, built once in the static initializer from fixed constants
 */
package app.bonus.flow;

import app.lambdas.TextStyle;
import app.courier.ScreenContentSlot;

public abstract class BonusConfig {
    public final static TextStyle defaultOptions;
    
    static {
        defaultOptions = new TextStyle(ScreenContentSlot.SPACER_107, false, 288594377);
    }
}
