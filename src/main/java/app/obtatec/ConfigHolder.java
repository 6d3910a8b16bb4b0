/*
 * Wraps an OrdersListRepositoryHolder and keeps it in a field of type Marker, named config.
 */
package app.obtatec;

import app.flow3.Marker;
import app.flow3.OrdersListRepositoryHolder;

public final class ConfigHolder {
    public final Marker config;

    public ConfigHolder(OrdersListRepositoryHolder ordersListRepositoryHolder) {
        this.config = ordersListRepositoryHolder;
    }
}
