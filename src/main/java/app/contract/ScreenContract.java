/*
 * Adds no members; screen contracts simply take on the Listener type.
 */
package app.contract;

import callbacks.Listener;

public interface ScreenContract extends Listener {
}
