package app.visibility

import app.descriptors.ClassPrivateVisibility
import app.descriptors.InstancePrivateVisibility
import app.descriptors.LocalVisibility
import app.descriptors.PrivateVisibility
import app.descriptors.Visibility

internal object ProtectedAndPackageVisibility : Visibility(
    name = "protected_and_package",
    isPublicAPI = true
) {
    override val displayName: String
        get() = "protected/*protected and package*/"

    override val parentVisibility: Visibility
        get() = PrivateVisibility

    /**
     * Gives 0 for an equal visibility and null for LocalVisibility, meaning no ordering. Class-
     * and instance-private rank below it (1) and all others rank above it (-1). The
     * LocalVisibility check must come before the fallthrough, or local would get -1.
     */
    override fun compareVisibility(other: Visibility): Int? {
        when {
            this == other -> {
                return 0
            }
            other === LocalVisibility -> {
                return null
            }
        }
        if (other === ClassPrivateVisibility || other === InstancePrivateVisibility) {
            return 1
        }
        return -1
    }
}
