/*
 * Marker interface that makes every d_2 a g_2, and through it an f_2.
 */
package yj;

public interface d_2 extends g_2 {
}
