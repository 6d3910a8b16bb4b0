/*
 * Passes its two arguments to the superclass in swapped order and answers h with the fixed list
 * eh.l0_2.a.
 */
package reflect.descriptors;

import java.util.List;

public final class DeclaredMembers extends oj.i_2 {

    public DeclaredMembers(ji.n_2 proto, uj.t_2 s) {
        super(s, proto);
    }

    @Override
    public final List h() {
        return eh.l0_2.a;
    }
}
