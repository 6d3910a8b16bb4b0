/*
 * abstract base shared by the bonus-flow effects, each one a StoreEvent subclass
 */
package app.bonus.flow;

import app.coroutines4.StoreEvent;

public abstract class BonusEffect extends StoreEvent {
    protected BonusEffect(String name) {
        super(null);
    }
}
