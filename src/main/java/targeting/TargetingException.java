/*
 * Abstract checked exception; only its subclasses can be instantiated.
 */
package targeting;

public abstract class TargetingException extends Exception {
}
