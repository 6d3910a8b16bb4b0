/*
 * Two shared ContentLambda constants, each built once from a ScreenContentSlot value, a false flag
 * and a fixed integer key.
 */
package app.profileedit;

import app.courier.ScreenContentSlot;
import app.text.ContentLambda;

public abstract class AnimationSpecs {

    public static final ContentLambda fadeIn = new ContentLambda(ScreenContentSlot.SIGN_OUT_TEXT, false, 344354068);
    public static final ContentLambda fadeOut = new ContentLambda(ScreenContentSlot.DELETE_ACCOUNT_TEXT, false, -1095859381);
}
