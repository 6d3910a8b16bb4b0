package kitchen.base;

import app.core.Listener;

/**
 * Adds no members beyond Listener. It exists only as a distinct type.
 */
public interface KitchenContract extends Listener {
}
