/*
 * A concrete wrapper error event that always passes one fixed name to its base.
 */
package app.error2;

public final class Sec3WrapperError extends WrapperErrorBase {
    public Sec3WrapperError() {
        super("Sec3dWrapperOnError");
    }
}
