package startup

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * The first step of Application.onCreate, run before the feature graph is built: Firebase must be
 * up before the analytics and messaging features touch it. Repeated calls keep the existing app.
 */
object StartupInitializer {

    @JvmStatic
    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
