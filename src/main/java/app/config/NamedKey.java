/*
 * A features.Feature that only carries the string it was built with.
 */
package app.config;

public final class NamedKey implements features.Feature {
    public final String value;

    public NamedKey(String value) {
        this.value = value;
    }
}
