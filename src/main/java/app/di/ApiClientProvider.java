/*
 * A ConfigModule that only keeps the AppModule it was given.
 */
package app.di;

public final class ApiClientProvider implements ConfigModule {
    public final unnamed.AppModule module;

    public ApiClientProvider(unnamed.AppModule module) {
        this.module = module;
    }
}
