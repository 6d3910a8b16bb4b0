/*
 * Renders one chat item in Compose and picks a renderer from the item's runtime type. The class is
 * itself the composable lambda. Mode 0 draws the item through the plain body, and any other mode
 * uses a keyed wrapper that puts a fresh mode 0 instance inside a MessageScaffold. Each body must
 * open and close its groups in matched pairs.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.google.android.gms.internal.measurement.m4_2
import components.AlignedText
import components.ChatMessage
import components.MessageScaffold
import conversation.ChatItem
import app.messages.FlaggedTextItem
import app.messages.ImageMessage
import app.messages.TextItem
import app.messages.TextMessage
import kotlin.jvm.internal.Lambda
import styles.BubbleStyle

/**
 * Composable content of one chat item. Mode 0 draws the item itself; any other mode wraps a mode 0
 * instance in a [MessageScaffold] that is keyed by the item.
 */
class ChatAttachmentContent(
    val attachment: ChatItem?,
    val onRetry: (() -> Unit)?,
    val mode: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> attachmentBody(composer, changed)
            else -> keyedBody(composer, changed)
        }
    }

    private fun attachmentBody(composer: Composer, changed: Int) {
        // The low bits of changed mark the parameters as unchanged. With changed = 2, 2 and 0xb
        // gives 2, so a skipping composer keeps the previous output. With changed = 0 the result
        // is 0, so the body runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = this.attachment
        when {
            // Branches are tried in order, so if one item type extends another, the earlier branch
            // wins. Each branch has its own group key, so a change of type replaces the group
            // instead of reusing it.
            item is FlaggedTextItem -> {
                composer.startReplaceableGroup(2123788536)
                val gravity = if (item.isIncoming) BubbleStyle.INCOMING else BubbleStyle.OUTGOING
                AlignedText(item.text, gravity, composer, 0)
                composer.endReplaceableGroup()
            }

            item is TextMessage -> {
                composer.startReplaceableGroup(2123788743)
                ChatMessage(item, composer, 8)
                composer.endReplaceableGroup()
            }

            item is ImageMessage -> {
                composer.startReplaceableGroup(2123788802)
                m4_2.C(item, onRetry, composer, 8)
                composer.endReplaceableGroup()
            }

            item is TextItem -> {
                composer.startReplaceableGroup(2123788873)
                AlignedText(item.text, BubbleStyle.SYSTEM, composer, 48)
                composer.endReplaceableGroup()
            }

            // Null and unmatched items still open and close an empty group, which keeps the same
            // group structure in every case.
            item == null -> {
                composer.startReplaceableGroup(2123789030)
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(2123789050)
                composer.endReplaceableGroup()
            }
        }
    }

    private fun keyedBody(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Keying the movable group by the item lets its composition state follow the item when the
        // list reorders.
        composer.startMovableGroup(-330179903, this.attachment)
        MessageScaffold(
            null,
            composableLambda(composer, 1787225373, true, ChatAttachmentContent(attachment, onRetry, 0)),
            composer,
            48,
            1,
        )
        composer.endMovableGroup()
    }
}
