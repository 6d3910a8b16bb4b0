// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer), which the
// AppsFlyer SDK calls at init and no registry here serves. There is no GetApps store on this
// machine: a connection reports the service as unavailable, and the client never becomes ready.
package com.miui.referrer.api

import android.content.Context

/** Told how a connection to the GetApps referrer service went. */
interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

/** An install referrer as the GetApps store records it. */
class GetAppsReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String,
)

class GetAppsReferrerClient private constructor(private val context: Context) {

    fun isReady(): Boolean = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() = Unit

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("Not connected to the GetApps referrer service")

    class Builder(private val context: Context) {
        fun build() = GetAppsReferrerClient(context)
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder(context)
    }
}
