/*
 * StateHolder implementation with no fields or methods of its own.
 */
package animation2;

public final class NoOpMeasurePolicy implements StateHolder {
}
