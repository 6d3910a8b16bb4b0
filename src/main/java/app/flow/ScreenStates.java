package app.flow;

import app.animation.LambdaContent;

public abstract class ScreenStates {

    public static final r1.c_2 primaryState;
    public static final r1.c_2 secondaryState;

    static {
        LambdaContent primaryLambda = LambdaContent.variant23;
        // Each state is built once at class load from one LambdaContent variant and a fixed int.
        primaryState = new r1.c_2(primaryLambda, false, -2036886634);

        LambdaContent secondaryLambda = LambdaContent.variant24;
        secondaryState = new r1.c_2(secondaryLambda, false, -173467419);
    }
}
