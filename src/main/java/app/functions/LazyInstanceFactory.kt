package app.functions

import app.scopes.ViewModelScopes
import app.typesystem.TypeSystemAdapter
import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.Lambda

class LazyInstanceFactory(
    val variantId: Int,
    val createMode: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Any createMode other than 0 takes the view-model path.
        return when (createMode) {
            0 -> IndexedState(variantId)
            else -> {
                val adaptedId = TypeSystemAdapter.createIndexedHolder(variantId).createViewModel()

                m4_2.l0(ViewModelScopes.scopeOf(adaptedId), null)
                // Returns the created view model, not the indexed holder it came from.
                adaptedId
            }
        }
    }
}
