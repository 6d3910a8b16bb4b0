package app.menuitems;

import app.animation.FeatureToggleStateFlow;

public abstract class ViewModelDefaults {
    /**
     * Built once at class load and shared by every reader.
     */
    public static final r1.c_2 DEFAULT_OPTIONS = new r1.c_2(FeatureToggleStateFlow.variant28, false, -1022968216);
}
