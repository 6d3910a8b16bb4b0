/*
 * Abstract empty root of the size-class types, which differ only by subtype.
 */
package app.counter;

public abstract class SizeClass {
}
