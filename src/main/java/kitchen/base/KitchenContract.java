/*
 * Marker interface that adds no members to callbacks.Listener.
 */
package kitchen.base;

import callbacks.Listener;

public interface KitchenContract extends Listener {
}
