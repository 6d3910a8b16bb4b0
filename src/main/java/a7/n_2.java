package a7;

import app.onboarding.component.FeatureFactory;

/**
 * Source of the state component's store (app.state.StateHolder): the app's replayed event bus
 * (flow.EventBus, app.onboarding.component.FeatureFactory's default type).
 */
public final class n_2 {

    /** Builds a new EventBus on each get(); StateHolder scopes it. */
    public static final FeatureFactory d = new FeatureFactory(15);

    private n_2() {
    }
}
