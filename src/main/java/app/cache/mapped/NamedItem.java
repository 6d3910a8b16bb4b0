/*
 * Exposes an item's display name and whether it is checked.
 */
package app.cache.mapped;

public interface NamedItem {
    String getName();

    boolean isChecked();
}
