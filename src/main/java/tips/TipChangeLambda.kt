/*
 * Turns a tip edit callback into an OnTipsUpdated action; every kind value dispatches that same
 * action.
 */
package tips

class TipChangeLambda(val vm: TipsViewModel, val kind: Int) : Function2<Tips, String, Unit> {
    override fun invoke(p1: Tips, p2: String) {
        val tip = p1
        val customValue = p2
        when (kind) {
            else -> {
                vm.sendAction(OnTipsUpdated(tip, customValue))
            }
        }
    }
}
