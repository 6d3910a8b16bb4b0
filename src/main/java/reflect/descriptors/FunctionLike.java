package reflect.descriptors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Marker type combining the function interfaces of every arity.
 */
public interface FunctionLike extends
    Function0,
    Function1,
    qh.a_2,
    qh.b_2,
    qh.c_2,
    qh.d_2,
    qh.e_2,
    qh.f_2,
    qh.g_2,
    qh.h_2,
    qh.i_2,
    Function2,
    qh.j_2,
    qh.k_2,
    qh.l_2,
    qh.m_2,
    qh.n_2,
    qh.o_2,
    qh.p_2,
    qh.q_2,
    qh.r_2,
    xh.c_2,
    dh.e_2 {
}
