/*
 * Abstract StoreEvent whose only constructor always sets the name to "Menu".
 */
package address2;

import app.coroutines4.StoreEvent;

public abstract class Menu extends StoreEvent
{
    public Menu() {
        super("Menu");
    }
}
