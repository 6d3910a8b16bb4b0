package profile.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be absent in input.
 */
@Serializable(with = SocialMediaDtoSerializer::class)
internal data class SocialMediaDto(
    /**
     * ссылка на иконку
     */
    val iconUrl: String? = null,
    /**
     * ссылка на соцсеть
     */
    val link: String? = null,
    /**
     * название соцсети
     */
    val analyticsName: String? = null
) {
    /** Used by the serializer; [seen] records which keys were present. */
    constructor(seen: Int, iconUrl: String?, link: String?, analyticsName: String?) : this(iconUrl, link, analyticsName)
}
