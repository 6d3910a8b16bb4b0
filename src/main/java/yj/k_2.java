/*
 * Declares operations over this package's types f_2, g_2, i_2, c_2, e_2, h_2 and j_2. They return
 * booleans, ints, lists or collections, or values from vj and wj. The implementer supplies all
 * behaviour; the interface holds no state and no default methods.
 */
package yj;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vj.b1_2;
import vj.c0_2;
import vj.h0_2;
import vj.m1_2;
import vj.p_2;
import vj.t_2;
import vj.w0_2;

public interface k_2 {
    boolean A(g_2 value);

    boolean B(i_2 value);

    Collection C(g_2 value);

    boolean D(i_2 value);

    c0_2 E(f_2 value);

    int F(h_2 value);

    c0_2 G(d_2 value);

    boolean H(i_2 value);

    m1_2 I(c_2 value);

    h0_2 J(f_2 value);

    boolean K(i_2 value);

    /**
     * L and k each take two arguments of the same type and return a boolean; s is the other
     * two-argument boolean method.
     */
    boolean L(i_2 first, i_2 second);

    c0_2 M(f_2 value);

    w0_2 N(g_2 value);

    c0_2 O(g_2 value);

    c0_2 P(e_2 value);

    c_2 Q(g_2 value);

    boolean R(g_2 value);

    List T(i_2 value);

    /**
     * U, h, m and y are the only members that return nothing; every other method returns a value.
     */
    void U(g_2 value, i_2 other);

    b_2 V(c_2 value);

    m1_2 W(ArrayList list);

    boolean X(i_2 value);

    boolean Y(i_2 value);

    c0_2 Z(e_2 value);

    int a(i_2 value);

    boolean a0(g_2 value);

    List b0(f_2 value);

    m1_2 c0(f_2 value);

    Collection d0(i_2 value);

    boolean e(f_2 value);

    boolean e0(f_2 value);

    int f(f_2 value);

    boolean f0(i_2 value);

    b1_2 g(f_2 value, int index);

    /**
     * The h_2 argument may be a yj.a_2, which implements h_2; the returned b1_2 is the only
     * element type that a_2's lookups accept.
     */
    b1_2 g0(h_2 value, int index);

    void h(g_2 value);

    boolean h0(f_2 value);

    boolean i(c_2 value);

    w0_2 i0(f_2 value);

    wj.l_2 j0(c_2 value);

    boolean k(g_2 first, g_2 second);

    boolean k0(m1_2 value);

    h_2 l(g_2 value);

    t_2 l0(f_2 value);

    void m(f_2 value);

    boolean m0(c_2 value);

    b1_2 n(g_2 value, int index);

    boolean n0(b1_2 value);

    l_2 o(j_2 value);

    boolean o0(g_2 value);

    g_2 p(g_2 value);

    c0_2 p0(g_2 value, boolean flag);

    l_2 q(b1_2 value);

    boolean q0(g_2 value);

    wj.a_2 r(g_2 value);

    c0_2 r0(f_2 value);

    boolean s(j_2 value, i_2 other);

    f_2 t(f_2 value);

    p_2 u(g_2 value);

    b1_2 v(ij.b_2 value);

    j_2 w(i_2 value, int index);

    boolean x(f_2 value);

    void y(g_2 value);

    m1_2 z(b1_2 value);
}
