/*
 * Supplies the Component that its source returns from getComponent(), after casting the source to
 * ComponentHolder. Both switch branches in provideComponent() and get() act alike, so caseIndex 0
 * and any other value give the same result.
 */
package app.core;

import components.Component;
import injection.ComponentHolder;
import injection.ComponentProvider;

public final class SourceCaseProvider implements javax.inject.Provider {

    public final int caseIndex;
    public final ComponentProvider source;

    public SourceCaseProvider(ComponentProvider componentProvider, int i) {
        this.caseIndex = i;
        this.source = componentProvider;
    }

    public final Component provideComponent() {
        // The cast throws if source is not a ComponentHolder, and checkNotNullFromComponent throws
        // on a null component; no result is cached.
        switch (this.caseIndex) {
            case 0:
                Component component = ((ComponentHolder) this.source).getComponent();
                dagger.internal.Preconditions.checkNotNullFromComponent(component);
                return component;
            default:
                Component component2 = ((ComponentHolder) this.source).getComponent();
                dagger.internal.Preconditions.checkNotNullFromComponent(component2);
                return component2;
        }
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return provideComponent();
            default:
                return provideComponent();
        }
    }
}
