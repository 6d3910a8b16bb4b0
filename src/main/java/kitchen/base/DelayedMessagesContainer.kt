package kitchen.base

/**
 * Holds chat texts that are sent later rather than right away; callers reach the texts through
 * the implementation (app.messages.MessageCache).
 */
interface DelayedMessagesContainer
