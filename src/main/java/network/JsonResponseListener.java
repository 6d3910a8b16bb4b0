/*
 * A Volley response listener that turns a JSONObject reply into a model object and resumes a
 * waiting continuation with it. The kind given at construction picks the target class: 0 for
 * ResponseModel, 1 for ScreenComponentsKt, and any other value for ResponseModelThree.
 */
package network;

import app.ui.menu.ScreenComponentsKt;

import com.android.volley.Response;

import kotlin.coroutines.Continuation;

import model.ResponseModel;

import org.json.JSONObject;

import targeting.ResponseModelThree;

public final class JsonResponseListener implements Response.Listener {

    public final int kind;

    public final Continuation continuation;

    public final GsonProvider gsonProvider;

    public JsonResponseListener(hh.b_2 continuation, GsonProvider gsonProvider, int kind) {
        this.kind = kind;
        this.continuation = continuation;
        this.gsonProvider = gsonProvider;
    }

    /**
     * The object is turned back into text with toString and then parsed by Gson. The parsed model
     * goes straight to resumeWith, so a Gson error is thrown here and the continuation is not
     * resumed.
     */
    public final void resumeWithJson(JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                dh.n_2.a_2 companion = dh.n_2.b;
                this.continuation.resumeWith(this.gsonProvider.getGson().fromJson(jSONObject.toString(), ResponseModel.class));
                return;
            case 1:
                dh.n_2.a_2 companion2 = dh.n_2.b;
                this.continuation.resumeWith(this.gsonProvider.getGson().fromJson(jSONObject.toString(), ScreenComponentsKt.class));
                return;
            default:
                dh.n_2.a_2 companion3 = dh.n_2.b;
                this.continuation.resumeWith(this.gsonProvider.getGson().fromJson(jSONObject.toString(), ResponseModelThree.class));
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Every branch does the same thing; a response that is not a JSONObject throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                resumeWithJson((JSONObject) obj);
                return;
            case 1:
                resumeWithJson((JSONObject) obj);
                return;
            default:
                resumeWithJson((JSONObject) obj);
                return;
        }
    }
}
