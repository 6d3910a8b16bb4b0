/*
 * Builds a 101-entry table once at class load, sampling a cubic Bézier curve at parameter steps of
 * 0.01. For each step, the static block bisects the curve parameter until one polynomial hits the
 * step value, then stores the other polynomial at that parameter. computeFlingResult reads the
 * table with linear interpolation and returns the interpolated value together with the segment's
 * slope.
 */
package animation2;

public abstract class CubicBezierEasing {
    private static final int TABLE_SIZE = 101;
    public static final float[] easingTable = new float[TABLE_SIZE];

    static {
        float[] inverseTable = new float[TABLE_SIZE];
        // lo and hi persist across steps, so each search starts from the previous solution; this
        // needs the curve to rise with its parameter.
        float lo = 0.0f;
        float hi = 0.0f;
        for (int i = 0; i < TABLE_SIZE - 1; i++) {
            float linearT = (float) i / 100;
            float end = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            // Bisects the curve parameter until the curve matches linearT.
            while (true) {
                t = (end - lo) / 2.0f + lo;
                oneMinusT = 1.0f - t;
                // The expression is weight = 3t(1-t), so x = weight·((1-t)·0.175 + t·0.35) + t³.
                // That is a Bézier from 0 to 1 with control values 0.175 and 0.35.
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                float x = (t * 0.35000002f + oneMinusT * 0.175f) * weight + cube;
                if (Math.abs(x - linearT) < 1e-05) {
                    break;
                }
                if (x > linearT) {
                    end = t;
                    continue;
                }
                lo = t;
            }
            // This second polynomial uses control values 0.5 and 1.0 and is evaluated at the t
            // that matched linearT.
            easingTable[i] = (oneMinusT * 0.5f + t) * weight + cube;
            float end2 = 1.0f;
            float t2;
            float oneMinusT2;
            float weight2;
            float cube2;
            while (true) {
                t2 = (end2 - hi) / 2.0f + hi;
                oneMinusT2 = 1.0f - t2;
                weight2 = t2 * 3.0f * oneMinusT2;
                cube2 = t2 * t2 * t2;
                float y = (oneMinusT2 * 0.5f + t2) * weight2 + cube2;
                if (Math.abs(y - linearT) < 1e-05) {
                    break;
                }
                if (y > linearT) {
                    end2 = t2;
                    continue;
                }
                hi = t2;
            }
            inverseTable[i] = (t2 * 0.35000002f + oneMinusT2 * 0.175f) * weight2 + cube2;
        }
        // The loop stops one entry short, so the last entries are pinned to exactly 1.
        inverseTable[TABLE_SIZE - 1] = 1.0f;
        easingTable[TABLE_SIZE - 1] = 1.0f;
    }

    public static FlingResult computeFlingResult(float linearT) {
        float steps = 100;
        // For linearT = 0.254, index is 25 and t_0 is 0.25. The slope is (table[26] − table[25]) /
        // 0.01, and the position is table[25] + 0.004 · slope.
        int index = (int) (steps * linearT);
        float resultPosition;
        float resultVelocity;
        // A linearT of 1 or more gives index 100 or more, which returns position 1 and velocity 0.
        if (index < 100) {
            float t_0 = index / steps;
            int next = index + 1;
            float[] table = CubicBezierEasing.easingTable;
            float p_0 = table[index];
            resultVelocity = (table[next] - p_0) / (next / steps - t_0);
            resultPosition = (linearT - t_0) * resultVelocity + p_0;
        } else {
            resultPosition = 1.0f;
            resultVelocity = 0.0f;
        }
        return new FlingResult(resultPosition, resultVelocity);
    }
}
