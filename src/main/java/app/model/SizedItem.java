/*
 * Abstract base whose subclasses each report an integer size.
 */
package app.model;

public abstract class SizedItem {
    public abstract int size();
}
