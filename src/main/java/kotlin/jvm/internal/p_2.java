package kotlin.jvm.internal;

import app.onboarding.component.FeatureFactory;

/**
 * Holder of the state repository component's source, registered under
 * repository.StateRepository.
 */
public class p_2 {

    /** Builds the state repository over a new CrashlyticsPlatform (FeatureFactory type 8). */
    public static final FeatureFactory a = new FeatureFactory(8);
}
