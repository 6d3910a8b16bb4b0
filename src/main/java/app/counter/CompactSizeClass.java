/*
 * Empty final SizeClass subtype, told apart from the other subtypes only by its type.
 */
package app.counter;

public final class CompactSizeClass extends SizeClass {
}
