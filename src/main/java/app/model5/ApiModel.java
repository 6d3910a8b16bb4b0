package app.model5;

import auth.AuthStore;
import features.Feature;
import io.ktor.client.HttpClient;

/**
 * Contract of the network feature: the app's HTTP client and the auth store.
 */
public interface ApiModel extends Feature {

    /** The main HTTP client of the app's API. */
    HttpClient app();

    /** The auth store of the signed-in user. */
    AuthStore picasso();
}
