/*
 * Marker interface that places g_2 under f_2 without adding members.
 */
package yj;

public interface g_2 extends f_2 {
}
