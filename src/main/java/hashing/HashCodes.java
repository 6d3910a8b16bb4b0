package hashing;

/**
 * The step of a generated hashCode that folds one more int field into the running result.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * Adds value's hash to result and multiplies by multiplier, ready for the next field.
     */
    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
