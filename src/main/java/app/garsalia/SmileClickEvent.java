/*
 * Click event named OnSmileClick that also carries an int smileIndex.
 */
package app.garsalia;

public final class SmileClickEvent extends ClickEvent {
    public final int smileIndex;

    public SmileClickEvent(int smileIndex) {
        super("OnSmileClick");
        this.smileIndex = smileIndex;
    }
}
