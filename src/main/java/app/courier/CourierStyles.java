/*
 * Builds six shared r1.c_2 values once, when the class is first initialized. Each one comes from a
 * content object, a false flag and a fixed int.
 */
package app.courier;

import app.animation.LambdaContent;

public abstract class CourierStyles {
    public static final r1.c_2 firstStyle;
    public static final r1.c_2 secondStyle;
    public static final r1.c_2 thirdStyle;
    public static final r1.c_2 fourthStyle;
    public static final r1.c_2 fifthStyle;
    public static final r1.c_2 sixthStyle;

    static {
        LambdaContent lambdaContent = LambdaContent.firstStyleContent;
        firstStyle = new r1.c_2(lambdaContent, false, 780785492);
        CourierStyleContents secondContent = CourierStyleContents.secondStyleContent;
        secondStyle = new r1.c_2(secondContent, false, -767180862);
        CourierStyleContents thirdContent = CourierStyleContents.thirdStyleContent;
        thirdStyle = new r1.c_2(thirdContent, false, 1439897434);
        CourierStyleContents fourthContent = CourierStyleContents.fourthStyleContent;
        fourthStyle = new r1.c_2(fourthContent, false, -274521611);
        CourierStyleContents fifthContent = CourierStyleContents.fifthStyleContent;
        fifthStyle = new r1.c_2(fifthContent, false, -890383727);
        CourierStyleContents sixthContent = CourierStyleContents.sixthStyleContent;
        sixthStyle = new r1.c_2(sixthContent, false, 415510586);
    }
}
