/*
 * Three shared ContentLambda constants, slideIn, slideOut and slideBack, each built once from a
 * ScreenContentSlot value, a false flag and a fixed integer key.
 */
package app.profileedit;

import app.courier.ScreenContentSlot;
import app.text.ContentLambda;

public abstract class SlideSpecs {

    public static final ContentLambda slideIn = new ContentLambda(ScreenContentSlot.DELETE_ACCOUNT_WARNING, false, -639292994);
    public static final ContentLambda slideOut = new ContentLambda(ScreenContentSlot.DELETE_REASON, false, -845317465);
    public static final ContentLambda slideBack = new ContentLambda(ScreenContentSlot.SPACER_10, false, 1408974726);
}
