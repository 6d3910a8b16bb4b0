package chatlist

/** An element of the chat list; [scrollTarget] marks the one the list scrolls to. */
interface ChatElement {
    val scrollTarget: Boolean
}
