/*
 * Screen action named OpenImageDisplayScreen that carries the imageUrl string passed to its
 * constructor.
 */
package app.chat.screen;

public final class OpenImageDisplayScreenEvent extends ScreenAction {

    public final String imageUrl;

    public OpenImageDisplayScreenEvent(String str) {
        super("OpenImageDisplayScreen");
        this.imageUrl = str;
    }
}
