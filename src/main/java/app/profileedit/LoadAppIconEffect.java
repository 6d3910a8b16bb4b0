/*
 * Suspend lambda that restores the saved app icon for a ProfileEditViewModel and then loads the
 * theme. It reads the int stored under "app_icon" in the icon repository's preferences, defaulting
 * to the Default icon's id. It picks the first AppIcon whose id matches that value, or Default if
 * none does. The chosen icon goes to the controller's currentIcon field and its currentIconFlow
 * before ThemeViewModel.loadTheme runs.
 */
package app.profileedit;

import app.theme.AppIconRepository;
import app.theme.model.AppIcon;
import app.theme.ui.ThemeViewModel;
import appicon.AppIconController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadAppIconEffect extends SuspendLambda implements Function2 {
    public final ProfileEditViewModel this$0;

    public LoadAppIconEffect(ProfileEditViewModel profileEditViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profileEditViewModel;
    }

    /**
     * Each create makes a fresh lambda bound to the same view model, so repeated launches share no
     * per-run state.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAppIconEffect(this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        // The body runs once with Unit as its input; the scope argument is only cast.
        return ((LoadAppIconEffect) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProfileEditViewModel profileEditViewModel = this.this$0;
        // Both casts expect these concrete types in the view model's and controller's fields; any
        // other type throws ClassCastException.
        AppIconController appIconController = (AppIconController)profileEditViewModel.appIconUseCase;

        AppIconRepository appIconRepository = (AppIconRepository)appIconController.appIconRepository;
        int defaultIconId = AppIconRepository.getIconId(AppIcon.Default);
        int savedIconId = appIconRepository.preferences.getInt("app_icon", defaultIconId);
        // Fall back to the default icon when no icon matches the saved id
        AppIcon appIcon = null;
        for (AppIcon icon : AppIcon.values()) {
            if (AppIconRepository.getIconId(icon) == savedIconId) {
                appIcon = icon;
                break;
            }
        }
        if (appIcon == null) {
            appIcon = AppIcon.Default;
        }
        appIconController.currentIcon = appIcon;
        // Field and flow receive the same icon, so readers of either see the restored value.
        appIconController.currentIconFlow.setValue(appIcon);

        ((ThemeViewModel)profileEditViewModel.themeInteractor).loadTheme();
        return Unit.INSTANCE;
    }
}
