/*
 * Holds a channel and an event name, with equality, hash and text all built from both fields.
 */
package app.analytics.event

class Params(channel: String, event: String) {
    val channel: String
    val event: String

    init {
        this.channel = channel
        this.event = event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Params) {
            return false
        } else if (this.channel != other.channel) {
            return false
        } else if (this.event != other.event) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // The hash is the channel hash times 31 plus the event hash, so objects that are equal on
        // both fields get the same hash.
        return this.channel.hashCode() * 31 + this.event.hashCode()
    }

    override fun toString(): String {
        return "Params(channel=" + this.channel + ", event=" + this.event + ")"
    }
}
