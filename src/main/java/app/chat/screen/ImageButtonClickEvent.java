/*
 * UI event with no data, named ImageButtonClick; a shared INSTANCE exists alongside the public
 * constructor.
 */
package app.chat.screen;

public final class ImageButtonClickEvent extends UiEvent {

    public static final ImageButtonClickEvent INSTANCE = new ImageButtonClickEvent();

    public ImageButtonClickEvent() {
        super("ImageButtonClick");
    }
}
