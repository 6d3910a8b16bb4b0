/*
 * Singleton subclass of ApplicationInitializer that adds no members; callers share INSTANCE.
 */
package app.bonuses3;

import initializers.ApplicationInitializer;

public final class OnPromoCodeCopyEvent extends ApplicationInitializer {
    public static final OnPromoCodeCopyEvent INSTANCE = new OnPromoCodeCopyEvent();
}
