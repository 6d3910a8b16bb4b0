/*
 * Singleton subclass of ApplicationInitializer adding no members; callers use the shared INSTANCE.
 */
package app.bonuses3;

import initializers.ApplicationInitializer;

public final class OnPromoCodeSharedEvent extends ApplicationInitializer {
    public static final OnPromoCodeSharedEvent INSTANCE = new OnPromoCodeSharedEvent();
}
