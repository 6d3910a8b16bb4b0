package app.visibility

import app.descriptors.ClassPrivateVisibility
import app.descriptors.InstancePrivateVisibility
import app.descriptors.PrivateVisibility
import app.descriptors.Visibility

internal object PackageVisibility : Visibility("package", false) {
    override val displayName: String
        get() = "public/*package*/"

    override val parentVisibility: Visibility
        get() = PrivateVisibility

    /**
     * Ranks itself above class-private and instance-private (1), equal to itself (0) and below
     * every other visibility (-1); it never returns null.
     */
    override fun compareVisibility(other: Visibility): Int? {
        if (this === other) return 0

        if (other === ClassPrivateVisibility || other === InstancePrivateVisibility) return 1

        return -1
    }

}
