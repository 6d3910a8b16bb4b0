package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponentsKt.6.kt: kotlin-reflect's type
// nullability and intersection-type approximation, its special-class check, and the abstract
// asString of the name class the piece was merged with.

import names.ClassIds
import nullability.NotNullTypes
import types.IntersectionType
import types.KotlinType
import types.SimpleType
import types.SimpleTypeImpl
import types.TypeUtils

        @JvmStatic
        fun SimpleType.withNullability(z2: Boolean): SimpleType {
            // Tried in order: NotNullTypes.of, then rebuilding an intersection, then a plain copy
            // that is not nullable.
            var m1 = NotNullTypes.of(this, z2)
            if (m1 == null) {
                m1 = approximateIntersectionType(this)
                if (m1 == null) {
                    m1 = copyWithNullable(false)
                }
            }
            return m1
        }

        // Rebuilds an intersection type with its nullable members made not-null;
        // returns null when the type is no intersection or nothing had to change.
        @JvmStatic
        fun approximateIntersectionType(z: KotlinType): SimpleTypeImpl? {
            val w: IntersectionType = z.typeConstructor() as? IntersectionType ?: return null
            val b1: Iterable<KotlinType> = w.types
            // Sized to the member count when the members form a Collection, otherwise to 10.
            val list = ArrayList<KotlinType>(if (b1 is Collection<*>) b1.size else 10)
            var changed: Boolean = false
            for (z1 in b1) {
                val item: KotlinType = z1
                // Only nullable members are rewritten; each rewrite goes back through
                // withNullability, so nested intersections are handled the same way.
                var newItem = if (TypeUtils.isNullable(item)) {
                    item.asSimpleType().withNullability(false).also {
                        changed = true
                    }
                } else item
                list.add(newItem)
            }

            // When no member was nullable, null is returned, which makes withNullability fall
            // through to copyWithNullable.
            val y: IntersectionType? = if (!changed) {
                null
            } else {
                var a1: KotlinType? = w.alternative
                if (a1 != null) {
                    // The alternative type gets the same not-null treatment as the members.
                    a1 = if (TypeUtils.isNullable(a1)) a1.asSimpleType().withNullability(false) else a1
                } else {
                    a1 = null
                }
                val y3 = IntersectionType(list)
                // The members are wrapped first, then their types are copied into an intersection
                // that carries the alternative.
                IntersectionType(y3.types, a1)
            }
            if (y != null) {
                return y.createType()
            }
            return null
        }

        @JvmStatic
        fun KotlinType.isSpecialClassType(): Boolean {
            val classifier = typeConstructor().classifier()
            // A type with no classifier is never special.
            return (if (classifier != null) mapToKotlinClassId(classifier) else null) == ClassIds.SPECIAL
        }

    abstract fun asString(): String
