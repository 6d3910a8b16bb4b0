/*
 * Open-exchange event that adds an index, stored exactly as given at construction.
 */
package app.exchange;

public final class OpenExchangeIndexClickEvent extends OpenExchangeEvent {

    public final int index;

    public OpenExchangeIndexClickEvent(int i) {
        this.index = i;
    }
}
