package app.supergroup;

/**
 * Action without data; ActionDispatchCoroutine answers it by calling onBack.
 */
public final class OpenRegistrationAction extends ScreenAction {
    public OpenRegistrationAction() {
        super("OpenRegistration");
    }
}
