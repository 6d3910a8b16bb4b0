/*
 * Declares a single callback that takes a value, a StoreEvent and a PluginEventDispatcher and
 * returns an Object.
 */
package app.coroutines4;

public interface SuspendStep {
    Object invoke(Object value, StoreEvent event, PluginEventDispatcher dispatcher);
}
