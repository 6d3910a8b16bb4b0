/*
 * Widens SecurityManager's protected getClassContext to public, giving callers the classes on the
 * current call stack.
 */
package yl;

public final class d_2 extends SecurityManager {
    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
