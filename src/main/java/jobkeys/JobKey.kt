package jobkeys

/**
 * Names the slot a keyed job runs under; a job launched under a key cancels the one before it
 * under the same key. Keys built without a name share the default slot.
 */
class JobKey(
    val value: String = DEFAULT,
) {
    companion object {
        const val DEFAULT = "default"
    }
}
