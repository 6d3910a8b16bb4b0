package app.config;

import app.onboarding.component.FeatureFactory;

/**
 * Holder of the state repository component's source, registered under
 * repository.StateRepository. (R8 had moved it into kotlin.jvm.internal as p_2; a class there
 * would load outside the app's class loader.)
 */
public class StateRepositorySource {

    /** Builds the state repository over a new CrashlyticsPlatform (FeatureFactory type 8). */
    public static final FeatureFactory a = new FeatureFactory(8);
}
