package appcontext

import android.app.Application
import android.content.Context

/** Finds the Application a Context belongs to. */
object ApplicationResolver {

    /** The context itself when it is the Application, else its application context. */
    @JvmStatic
    fun resolve(context: Context): Application =
        context as? Application ?: context.applicationContext as Application
}
