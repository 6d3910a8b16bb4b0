package app.basket.data

import kotlinx.collections.immutable.toImmutableList
import loyalty.ButtonModel
import loyalty.InfoModel
import loyalty.SberSpasiboModel
import loyalty.ThesesModel

/**
 * Maps the server's Sber Spasibo reply to the loyalty model.
 * A response without data gives null; a missing title becomes an empty string,
 * while other fields keep their nulls.
 */
internal fun SberSpasiboResponse.toDetailsModel(): SberSpasiboModel? {
    return data?.let { dto ->
        SberSpasiboModel(
            checked = dto.sberSpasiboLoyalty,
            title = dto.title ?: "",
            text = dto.text,
            imageUrl = dto.imageUrl,
            info = dto.info?.let { info ->
                InfoModel(
                    imageUrl = info.imageUrl,
                    title = info.title,
                    text = info.text,
                    theses = info.theses.map {
                        ThesesModel(
                            title = it.title,
                            text = it.text
                        )
                    }.toImmutableList(),
                    button = info.button?.let { ButtonModel(it.text) }
                )
            }
        )
    }
}
