/*
 * Immutable pair of a dark int and a light int with value-based equality: two instances are equal
 * exactly when both numbers match.
 */
package app.catalog;

public final class ThemedColors {
    public final int dark;
    public final int light;

    public ThemedColors(int dark, int light) {
        this.dark = dark;
        this.light = light;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemedColors)) {
            return false;
        }
        ThemedColors themedColors = (ThemedColors) obj;
        if (this.dark != themedColors.dark) {
            return false;
        }
        return this.light == themedColors.light;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the dark value plus the light value. For example, dark 2 and light
        // 3 give 65.
        int darkHash = Integer.hashCode(this.dark) * 31;
        return Integer.hashCode(this.light) + darkHash;
    }

    @Override
    public final String toString() {
        // Renders as ThemedColors(dark=2, light=3) for those values.
        StringBuilder sb = new StringBuilder("ThemedColors(dark=");
        sb.append(this.dark);
        sb.append(", light=");
        return sb.append(this.light).append(")").toString();
    }
}
