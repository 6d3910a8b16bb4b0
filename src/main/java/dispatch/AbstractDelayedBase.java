/*
 * Abstract subclass of CoroutineDispatchers that adds no members of its own.
 */
package dispatch;

public abstract class AbstractDelayedBase extends CoroutineDispatchers {
}
