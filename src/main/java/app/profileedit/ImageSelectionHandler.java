/*
 * Flow collector that turns each emitted value into an update posted to a ProfileEditViewModel.
 * The branch is fixed by the selector given at construction. Selectors 0, 1 and 2 cast the value
 * to User2, AppIcon or AppTheme, and any other selector treats it as a nullable Uri. Every branch
 * returns Unit right away without suspending, so the flow continues as soon as the post is made.
 */
package app.profileedit;

import app.rewards.User2;
import app.bonuses2.BonusesStateUpdater;
import app.theme.model.AppIcon;
import app.theme.model.AppTheme;
import app.flow.StateUpdater;
import kotlinx.coroutines.BuildersKt;
import dispatch.AppDispatchers;
import dispatch.AppScopes;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ImageSelectionHandler implements FlowCollector {
    public final ProfileEditViewModel viewModel;
    public final int selector;

    public ImageSelectionHandler(ProfileEditViewModel profileEditViewModel, int selector) {
        this.selector = selector;
        this.viewModel = profileEditViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        int selector = this.selector;
        ProfileEditViewModel profileEditViewModel = this.viewModel;
        switch (selector) {
            case 0:
                // A value that is not of the type this selector expects throws ClassCastException
                // here.
                User2 user = (User2)obj;
                profileEditViewModel.post(new BonusesStateUpdater(user, 1));
                return Unit.INSTANCE;
            case 1:
                AppIcon currentIcon = (AppIcon)obj;
                profileEditViewModel.post(new StateUpdater(14, currentIcon));
                return Unit.INSTANCE;
            case 2:
                AppTheme currentTheme = (AppTheme)obj;
                profileEditViewModel.post(new StateUpdater(15, currentTheme));
                return Unit.INSTANCE;
            default:
                Uri uri = (Uri)obj;
                // A null Uri is ignored. A non-null Uri is posted first, then ImageUriProcessor is
                // launched on the main scope with the io dispatcher, so emit returns without
                // waiting for the processing.
                if (uri != null) {
                    profileEditViewModel.post(new StateUpdater(16, uri));
                    AppScopes appScopes = AppScopes.main;
                    AppDispatchers appDispatchers = AppDispatchers.io;
                    ImageUriProcessor processingJob = new ImageUriProcessor(profileEditViewModel, uri, null);
                    BuildersKt.launch(appScopes, appDispatchers, kotlinx.coroutines.CoroutineStart.DEFAULT, processingJob);
                }
                return Unit.INSTANCE;
        }
    }
}
