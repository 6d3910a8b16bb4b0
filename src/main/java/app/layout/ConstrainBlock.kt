/*
 * Passes the receiver together with the stored t_2 info to v_2.a, so an instance can be handed
 * over wherever a (u2.t_2) -> Unit block is wanted.
 */
package app.layout

import o3.t_2
import o3.v_2

class ConstrainBlock(
    val info: t_2,
    val variant: Int
) : (u2.t_2) -> Unit {

    // Every variant hands the same value to the receiver.
    override fun invoke(receiver: u2.t_2) {
        when (variant) {
            0 -> v_2.a(receiver, info)
            1 -> v_2.a(receiver, info)
            2 -> v_2.a(receiver, info)
            3 -> v_2.a(receiver, info)
            4 -> v_2.a(receiver, info)
            else -> v_2.a(receiver, info)
        }
    }
}
