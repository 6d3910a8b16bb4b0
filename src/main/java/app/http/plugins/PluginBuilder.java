/*
 * Groups a request builder, a response builder and an attribute set, each created once in the
 * constructor.
 */
package app.http.plugins;

import io.ktor.util.Attributes;
import app.dispatch2.AlignmentCompanion;
import app.dispatch2.Listed;
import app.dispatch2.ResponseBuilder;
import app.profile3.ProfileUtils;

public final class PluginBuilder implements AlignmentCompanion {
    public final Attributes attributes;
    public final Listed requestBuilder;
    public final ResponseBuilder responseBuilder;

    public PluginBuilder() {
        this.requestBuilder = new Listed();
        this.responseBuilder = new ResponseBuilder();
        // The attributes start empty.
        this.attributes = ProfileUtils.newEmptyBuffer();
    }

    @Override
    public final Listed getRequestBuilder() {
        // The same builder is returned on every call, so changes made through one caller add to
        // those made by earlier callers.
        return this.requestBuilder;
    }
}
