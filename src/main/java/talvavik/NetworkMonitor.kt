/*
 * Tracks whether any network offers internet and reports changes to a listener. The constructor
 * registers an e_2 callback for internet-capable networks. f() answers on demand by scanning all
 * networks. onConnectivityChange recomputes the state for a changed network and pushes it into the
 * listener. shutdown() unregisters the callback.
 */
package talvavik

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import o6.e_2
import talvavik.h_2
import talvavik.i_2
import u8.k_2

internal class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: h_2
) : i_2 {
    private val networkCallback: e_2

    /**
     * Registration happens inside the constructor, so callbacks can arrive as soon as the object
     * exists and keep coming until shutdown.
     */
    init {
        this.networkCallback = e_2(1, this)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    /**
     * Returns true at the first network with internet capability; returns false when there are no
     * networks or none has it.
     */
    override fun f(): Boolean {
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the callback registered in init; after this, onConnectivityChange is no longer
     * driven by the system.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        @JvmStatic
        fun onConnectivityChange(monitor: NetworkMonitor, network: Network, available: Boolean) {
            val hasInternet = monitor.connectivityManager.allNetworks.any { net ->
                if (net == network) {
                    available
                } else {
                    val capabilities = monitor.connectivityManager.getNetworkCapabilities(net)
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            }
            // Requires the listener to be a k_2. If its b reference holds a value, d receives the
            // result; otherwise a() is called and hasInternet is not stored.
            val sharedFlow = monitor.listener as k_2
            val shared = sharedFlow.b.get()
            if (shared != null) {
                sharedFlow.d = hasInternet
            } else {
                sharedFlow.a()
            }
        }
    }
}
