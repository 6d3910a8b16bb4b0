// Stand-in for the Galvenor push SDK's activity start history (its R8-renamed `history.AppOpenHistory`);
// the SDK itself is not served by any registry.
package history

object AppOpenHistory {

    /** Start times (ms) by the activity's hash code, oldest first. */
    @JvmField
    val timestamps: HashMap<Int, ArrayList<Long>> = HashMap()
}
