/*
 * abstract base for the bonus-flow user events, each one a StoreEvent subclass
 */
package app.bonus.flow;

import app.coroutines4.StoreEvent;

public abstract class BonusEvent extends StoreEvent {
    protected BonusEvent(String name) {
        super(null);
    }
}
