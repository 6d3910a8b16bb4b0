/*
 * Wraps a content lambda and its stored changed flags in a two-argument function. Depending on the
 * variant, it routes the lambda through wrapContent, calls it directly, or routes it through
 * section.
 */
package app.compose

import app.common.CommonUtils
import app.functions.ContentLambda
import androidx.compose.runtime.Composer as ComposerApi
import app.runtime.ComposerState
import app.ui.common.ContentComposables
import app.ui.components.ComponentComposables

import kotlin.jvm.internal.Lambda

class RecomposeLambdaWrapper(
    @JvmField val content: ContentLambda,
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as ComposerApi, (changed as Number).toInt())
        return Unit
    }

    /**
     * Only variant 1 reads the incoming changed argument; the other branches use the stored flags
     * with the low bit set.
     */
    fun invoke(composer: ComposerApi, changed: Int) {
        when (variant) {
            0 -> ContentComposables.wrapContent(content, composer, CommonUtils.updateChangedFlags(changedFlags or 1))
            1 -> {
                // With changed 2 the mask gives 2, so a skipping composer skips the rest; with
                // changed 3 it gives 3 and the lambda runs.
                if ((changed and 0xb) == 2) {
                    val state = composer as ComposerState
                    if (state.isSkipping()) {
                        state.skipRest()
                        return
                    }
                }
                content.call(changedFlags, composer, 0)
            }
            else -> ComponentComposables.section(content, composer, CommonUtils.updateChangedFlags(changedFlags or 1))
        }
    }
}
