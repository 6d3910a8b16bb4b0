/*
 * Immutable value holding a size, a height and a fixed flag, with equality and hashing over all
 * three fields.
 */
package app.mainscreen;

import hashing.HashCodes;

import text.StringBuilders;

public final class TextSizeAddress {
    public final int size;
    public final int height;
    public final boolean fixed;

    /**
     * Parameter order is size, fixed, height, which differs from the field order.
     */
    public TextSizeAddress(int size, boolean fixed, int height) {
        this.size = size;
        this.height = height;
        this.fixed = fixed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSizeAddress)) {
            return false;
        }
        TextSizeAddress other = (TextSizeAddress) obj;
        int otherSize = other.size;
        if (this.size != otherSize) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return this.fixed == other.fixed;
    }

    /**
     * The hash is built in steps: size 2 gives 62, HashCodes.combine mixes in height, then
     * Boolean.hashCode adds 1231 when fixed is true or 1237 when it is false.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.size) * 31;
        int combined = HashCodes.combine(this.height, result, 31);
        return Boolean.hashCode(this.fixed) + combined;
    }

    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("TextSizeAddress(size=").append(this.size).append(", height=").append(this.height)
                .append(", fixed="), this.fixed, ")");
    }
}
