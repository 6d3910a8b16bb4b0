/*
 * Wrapper around a non-null string with value equality. Two instances are equal only when both are
 * exactly TokenList and their strings match, and hashCode and toString both come from the string.
 * The constructor rejects null with IllegalArgumentException. The class also keeps precompiled
 * single-space and comma patterns.
 */
package text.tokens;

import java.util.regex.Pattern;

public final class TokenList implements CustomComboState {
    public final String value;
    public static final Pattern SPACE;
    public static final Pattern COMMA;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other != null && TokenList.class == other.getClass() ? this.value.equals(((TokenList) other).value) : false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public TokenList(String value) {
        if (value == null) {
            throw new IllegalArgumentException();
        } else {
            this.value = value;
        }
    }

    static {
        SPACE = Pattern.compile(" ");
        COMMA = Pattern.compile(",");
    }
}
