/*
 * A Volley listener that resumes its continuation with the reply cast to String; a reply that is
 * not a String throws ClassCastException.
 */
package network;

import com.android.volley.Response;

import kotlin.coroutines.Continuation;

public final class StringResponseListener implements Response.Listener {

    public final Continuation continuation;

    public StringResponseListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        this.continuation.resumeWith(str);
    }
}
