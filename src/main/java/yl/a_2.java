/*
 * Base for do-nothing wl.a_2 implementations. toString gives the runtime class name followed by
 * "(NOP)".
 */
package yl;

import java.io.Serializable;

public abstract class a_2 implements wl.a_2, Serializable {
    @Override
    public final String toString() {
        return getClass().getName() + "(NOP)";
    }
}
