/*
 * Holds thirteen optional styling and text values: three lists of color strings, several texts and
 * colors, a button type and a padding flag. Each value has a default of null, an empty string or
 * false. Values arrive either directly through the primary constructor or through the bit-mask
 * constructor used by the serializer named in the annotation. equals, hashCode and toString all
 * cover the same thirteen properties in declaration order. The companion's typeSerializers gives
 * per-index serializers for the list-typed slots.
 */
package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * In the secondary constructor, bit i of seen stands for the i-th parameter in declaration order,
 * from backgroundColors at bit 0 to hasPadding at bit 12. A clear bit swaps the argument for the
 * primary default, and a set bit keeps the argument even when it is null. For example, seen = 1025
 * sets bits 0 and 10, so backgroundColors and title are kept and buttonText becomes "" whatever
 * was passed.
 */
@Serializable(with = MarketingBannerAttrsSerializer2::class)
class Attributes(
    val backgroundColors: List<String>? = null,
    val backgroundImage: String? = "",
    val buttonColors: List<String>? = null,
    val buttonText: String? = "",
    val buttonTextColor: String? = "",
    val buttonType: String? = "",
    val closeButtonColor: String? = "",
    val closeIconColor: String? = "",
    val description: String? = "",
    val descriptionTextColor: String? = "",
    val title: String? = "",
    val titleColors: List<String>? = null,
    val hasPadding: Boolean? = false
) {
    /** Used by the serializer; [seen] records which keys were present. */
    constructor(seen: Int, backgroundColors: List<String>?, backgroundImage: String?, buttonColors: List<String>?, buttonText: String?, buttonTextColor: String?, buttonType: String?, closeButtonColor: String?, closeIconColor: String?, description: String?, descriptionTextColor: String?, title: String?, titleColors: List<String>?, hasPadding: Boolean?) : this(
        if ((seen and (1 shl 0)) != 0) backgroundColors else null,
        if ((seen and (1 shl 1)) != 0) backgroundImage else "",
        if ((seen and (1 shl 2)) != 0) buttonColors else null,
        if ((seen and (1 shl 3)) != 0) buttonText else "",
        if ((seen and (1 shl 4)) != 0) buttonTextColor else "",
        if ((seen and (1 shl 5)) != 0) buttonType else "",
        if ((seen and (1 shl 6)) != 0) closeButtonColor else "",
        if ((seen and (1 shl 7)) != 0) closeIconColor else "",
        if ((seen and (1 shl 8)) != 0) description else "",
        if ((seen and (1 shl 9)) != 0) descriptionTextColor else "",
        if ((seen and (1 shl 10)) != 0) title else "",
        if ((seen and (1 shl 11)) != 0) titleColors else null,
        if ((seen and (1 shl 12)) != 0) hasPadding else false
    )

    /**
     * Instances are equal only when all thirteen properties match. Lists are compared element by
     * element through List equality, and a null property matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attributes) return false

        if (backgroundColors != other.backgroundColors) return false
        if (backgroundImage != other.backgroundImage) return false
        if (buttonColors != other.buttonColors) return false
        if (buttonText != other.buttonText) return false
        if (buttonTextColor != other.buttonTextColor) return false
        if (buttonType != other.buttonType) return false
        if (closeButtonColor != other.closeButtonColor) return false
        if (closeIconColor != other.closeIconColor) return false
        if (description != other.description) return false
        if (descriptionTextColor != other.descriptionTextColor) return false
        if (title != other.title) return false
        if (titleColors != other.titleColors) return false
        if (hasPadding != other.hasPadding) return false

        return true
    }

    /**
     * Folds the properties in the same order equals checks them, multiplying by 31 at each step. A
     * null property adds 0, so instances that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = backgroundColors?.hashCode() ?: 0
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (buttonColors?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonTextColor?.hashCode() ?: 0)
        result = 31 * result + (buttonType?.hashCode() ?: 0)
        result = 31 * result + (closeButtonColor?.hashCode() ?: 0)
        result = 31 * result + (closeIconColor?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionTextColor?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleColors?.hashCode() ?: 0)
        result = 31 * result + (hasPadding?.hashCode() ?: 0)
        return result
    }

    /**
     * Values are inserted through string templates, so a null prints as null and an empty text
     * prints as nothing after the equals sign.
     */
    override fun toString(): String {
        return "Attributes(" +
            "backgroundColors=$backgroundColors, " +
            "backgroundImage=$backgroundImage, " +
            "buttonColors=$buttonColors, " +
            "buttonText=$buttonText, " +
            "buttonTextColor=$buttonTextColor, " +
            "buttonType=$buttonType, " +
            "closeButtonColor=$closeButtonColor, " +
            "closeIconColor=$closeIconColor, " +
            "description=$description, " +
            "descriptionTextColor=$descriptionTextColor, " +
            "title=$title, " +
            "titleColors=$titleColors, " +
            "hasPadding=$hasPadding" +
            ")"
    }

    /**
     * typeSerializers follows constructor parameter order: slots 0, 2 and 11 hold string-list
     * serializers for backgroundColors, buttonColors and titleColors, and every other slot is
     * null.
     */
    companion object {

        /**
         * Types serializers
         */
        @PublishedApi
        @JvmField
        internal val typeSerializers: Array<KSerializer<*>?> =
            arrayOf(
                // [Array types serializers] (13)
                ListSerializer(String.serializer()), null, ListSerializer(String.serializer()), null, null, null, null, null, null, null, null, ListSerializer(String.serializer()), null
            )
    }

}
