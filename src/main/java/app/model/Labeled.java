/*
 * Contract for any type that can report a string label.
 */
package app.model;

public interface Labeled {
    String label();
}
