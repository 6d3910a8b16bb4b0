package network

import com.google.gson.Gson

/**
 * The Gson that the network layer's JSON readers (`FromJsonSuspend`, `JsonResponseListener`) parse
 * response bodies with; one instance, made on first use.
 */
class GsonProvider {
    val gson: Gson by lazy { Gson() }
}
