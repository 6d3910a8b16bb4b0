package app.feedback.model;

/**
 * 空状态。
 */
public final class EmptyState
    extends FeedbackState {
    /**
     * <code>EmptyState</code>的单子对象。
     */
    public static final EmptyState INSTANCE = new EmptyState();
}
