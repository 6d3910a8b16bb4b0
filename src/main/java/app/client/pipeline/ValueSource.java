/*
 * Abstract source of a single value; subclasses such as FixedValueHolder supply getValue.
 */
package app.client.pipeline;

public abstract class ValueSource {
    public abstract Object getValue();
}
