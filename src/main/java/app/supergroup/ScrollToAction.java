package app.supergroup;

/**
 * position is forwarded to PageSelectJob; smooth selects the animated variant.
 */
public final class ScrollToAction extends ScreenAction {

    public final int position;
    public final boolean smooth;

    public ScrollToAction(int i, boolean z) {
        super("ScrollTo");
        this.position = i;
        this.smooth = z;
    }
}
