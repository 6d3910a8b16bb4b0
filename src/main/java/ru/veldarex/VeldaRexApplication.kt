/*
 * Initializes the application in three steps: startup setup first, then the feature registry built
 * from the service module's provider map, then main-process initialization, which runs only when
 * this PID's process name equals the package name. A companion helper publishes a kitchen's title
 * and id to the analytics trackers.
 */
package ru.veldarex

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import analytics2.AnalyticsHelper
import app.config.ServiceModule
import app.model.KitchenStatus
import modules.ContextModule
import features.FeatureRegistry
import di.MainProcessInitializer
import startup.StartupInitializer
import marker.ApplicationMarker
import unnamed.AppModule

class VeldaRexApplication : Application(), ApplicationMarker {

    override fun onCreate() {
        super.onCreate()

        StartupInitializer.initialize(this)

        /***************** Features 2 injection *****************/
        FeatureRegistry.initialize(ServiceModule(AppModule(), AppModule(), ContextModule(this)).getProviderMap())

        val mainProcessInitializer = MainProcessInitializer(26, this)
        val processName = packageName
        val myPid = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var runningProcess: ActivityManager.RunningAppProcessInfo? = null
        // If no running process has this PID, runningProcess stays null, the null-safe comparison
        // fails and main-process initialization is skipped.
        for (process in manager.runningAppProcesses) {
            if (myPid == process.pid) {
                runningProcess = process
                break
            }
        }
        // Only the main application process runs this initialization
        if (processName == runningProcess?.processName) {
            mainProcessInitializer.invoke()
        }
    }

    companion object {

        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun reportKitchen(kitchenStatus: KitchenStatus) {
            AnalyticsHelper.primaryAuth.setEnvironments("kitchen" to kitchenStatus.kitchenTitle)
            AnalyticsHelper.secondaryAuth.setEnvironments("KITCHEN" to kitchenStatus.id)

            // tertiaryAuth gets the title, not the id, under KITCHEN, while secondaryAuth holds
            // the id under KITCHEN and the title under kitchen.
            kitchenStatus.kitchenTitle.let {
                AnalyticsHelper.secondaryAuth.setEnvironments("kitchen" to it)
                AnalyticsHelper.tertiaryAuth.setEnvironments("KITCHEN" to it)
            }
        }
    }
}
