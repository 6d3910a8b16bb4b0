package app.factory2

import badge.MessagesListBuilderUseCase
import badge.MessagesSourceUseCase

/**
 * What the chat's pager builds each page source (app.messages.MessagesSource) from: the history
 * loader and the builder of the list items.
 */
class MessagesPagerCreator(
    val repository: MessagesSourceUseCase,
    val params: MessagesListBuilderUseCase,
)
