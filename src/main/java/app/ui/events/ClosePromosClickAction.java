package app.ui.events;

/**
 * 关闭促销横幅的点击事件：携带被关闭的促销编号。
 */
public final class ClosePromosClickAction
    extends UiInteractionEvent {
    private final String id;

    // 构造器
    public ClosePromosClickAction(String id) {
        super("ClosePromosClick");
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
