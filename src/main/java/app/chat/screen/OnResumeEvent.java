/*
 * UI event named OnResume that carries one visible flag, set at construction.
 */
package app.chat.screen;

public final class OnResumeEvent extends UiEvent {

    public final boolean visible;

    public OnResumeEvent(boolean visible) {
        super("OnResume");
        this.visible = visible;
    }
}
