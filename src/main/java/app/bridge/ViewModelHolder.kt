/*
 * Supplies the screen's view model as an EventSender from ComponentFactory(1, owner) and fails
 * with an exception when the provider yields null.
 */
package app.bridge

import injection.ComponentFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import events.EventSender
import javax.inject.Provider
import screen.ScreenOwner

class ViewModelHolder(val owner: ScreenOwner) : CoreBridge {
    /**
     * DoubleCheck runs the factory at most once, and later get calls return the same instance.
     */
    var viewModelProvider: Provider<*> =
        DoubleCheck.provider(ComponentFactory(1, owner))

    fun getViewModel(): EventSender {
        val viewModel = viewModelProvider.get() as EventSender
        Preconditions.checkNotNullFromProvides(viewModel)
        return viewModel
    }
}
