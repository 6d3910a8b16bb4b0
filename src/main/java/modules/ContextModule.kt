package modules

import android.app.Application
import android.content.Context

/**
 * Module of the feature graph that supplies the application instance. ServiceModule binds it as
 * the graph's Context; feature factories read it back as the Application.
 */
class ContextModule(
    @JvmField val application: Application,
) {

    /** The application, as the Context the graph hands out. */
    fun provideContext(): Context = application
}
