/*
 * Three-value enum naming the phases of an enter/exit transition.
 */
package animation2;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
