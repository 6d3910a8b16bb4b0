/*
 * Abstract base whose subclasses supply only a text description.
 */
package targeting;

public abstract class RuleDescriptor {

    public abstract String describe();
}
