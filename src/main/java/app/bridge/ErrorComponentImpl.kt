package app.bridge

import events.EventSender
import javax.inject.Provider

/**
 * The error feature's component: the sender through which screens report errors to be shown.
 */
class ErrorComponentImpl(
    private val errorSenderProvider: Provider<*>,
) : ErrorDependencies {

    fun errorSender(): EventSender = errorSenderProvider.get() as EventSender
}
