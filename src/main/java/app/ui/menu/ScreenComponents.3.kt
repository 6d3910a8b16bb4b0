package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feedback.TordeLixViewModel
import app.navigation.QuestionAnswer
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import ui.theme.AppTheme

@JvmField
val CLOSED = wa.r_2("CLOSED", 3)

@Composable
fun CloseButton(onClick: () -> Unit) {
    val colors = AppTheme.LocalThemeColors.current
    Box(
        modifier = Modifier
            .size(40.dp)
            .applySmoothShadowRounded(10.dp, CircleShape)
            .background(colors.getSurface())
            .clickable(onClick = onClick),
        contentAlignment = rj.s_2.j
    ) {
        Image(
            painter = com.bumptech.glide.d_2.l1(R.drawable.ic_core_ui_cross),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp)
                .align(rj.s_2.n),
            colorFilter = ColorFilter.tint(colors.getPrimary())
        )
    }
}

/**
 * Walks the linked segments from [start] towards [id], appending missing segments
 * created by [factory]; returns [CLOSED] once the list has been closed.
 */
public fun <T : qk.w_2> findSegment(
    start: T,
    id: Long,
    factory: Function2<Long, T, T>
): Any {
    var curId = start
    // Walking continues past a segment whose c() is true even when its c has already reached id,
    // so the result always has c >= id and c() false.
    while (curId.c < id || curId.c()) {
        val next = qk.d_2.a.get(curId)
        if (next === CLOSED) return CLOSED
        // At this point next is either null or an existing segment; the cast is unchecked.
        var nextSegment = next as T?
        if (nextSegment == null) {
            // A new segment takes the id right after curId and receives curId as its predecessor.
            nextSegment = factory.invoke(curId.c + 1, curId)
            var installed: Boolean
            // The compareAndSet is retried while the link is still null, and the loop stops as
            // soon as anyone has set it.
            while (true) {
                if (qk.d_2.a.compareAndSet(curId, null, nextSegment)) {
                    installed = true
                    break
                }
                if (qk.d_2.a.get(curId) != null) {
                    installed = false
                    break
                }
            }
            // Another thread linked a segment first: re-read the link.
            if (!installed) continue
            // This runs only after this thread's own segment was installed in the link.
            if (curId.c()) curId.d()
        }
        // Whether installed here or found already linked, the walk moves on to the next segment.
        curId = nextSegment
    }
    return curId
}

@Composable
fun v0.w_2.CloseIconButton(onClick: () -> Unit) {
    CircleIconButton(
        iconId = R.drawable.ic_core_ui_cross,
        iconModifier = androidx.compose.foundation.layout.a_2.B(Modifier)
            .padding(
                start = 20.dp,
                top = 16.dp
            ),
        onClick = onClick
    )
}

fun bj.f_2.classIdAt(index: Int): ej.b_2 = ej.b_2.e(a(index), c(index))

@Composable
fun TitledMessage(
    modifier: Modifier,
    title: String,
    description: String,
    buttonText: String,
    viewModel: TordeLixViewModel
) {
    val colors = AppTheme.LocalThemeColors.current
    Column(modifier = modifier) {
        g1.d6.b(
            text = title,
            modifier = Modifier.padding(bottom = 24.dp),
            color = colors.getPrimary(),
            fontSize = 16.sp,
            fontWeight = b3.n_2.d
        )

        m4_2.E(
            text = description,
            onTextChanged = { viewModel.onTextChanged(it) },
            singleLine = false,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLength = 500,
            hintText = buttonText
        )
    }
}

public val vj.z_2.valueParameterTypes: List<vj.z_2>
    get() {
        isEligibleForRefund(this)
        val count = readIntAnnotation(this)

        // A zero count returns early without reading w0().
        if (count == 0) return emptyList()
        // This takes the first count entries: a count of 2 over three entries maps the first two
        // types. A count above the size of w0() makes subList throw IndexOutOfBoundsException.
        return w0().subList(0, count).map { it.getType() }
    }

@Composable
fun v0.t_2.detailsContent(image: QuestionAnswer) {
    Column(androidx.compose.foundation.layout.a_2.s(Modifier.verticalScroll(rememberScrollState()))) {
        com.bumptech.glide.e_2.x()
        Spacer(Modifier.size(10.dp))
        // Each of image, title and body is skipped when null or empty.
        if (!image.image.isNullOrEmpty())
            Image(
                painter = cb.a_2.f0(image.image),
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.layout.f_2.g(Modifier, 250.dp)
                ),
                contentScale = ku.k_2.p
            )
        if (!image.title.isNullOrEmpty())
            g1.d6.b(
                text = image.title,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = AppTheme.LocalThemeColors.current.getPrimary(),
                fontSize = 24.sp,
                fontWeight = b3.n_2.g,
                lineHeight = 29.sp
            )
        // The spacers around the body appear only with the body, so a missing body leaves no 36.dp
        // gap.
        if (!image.body.isNullOrEmpty()) {
            Spacer(Modifier.size(24.dp))
            g1.d6.b(
                text = image.body,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = AppTheme.LocalThemeColors.current.getPrimary(),
                fontSize = 16.sp,
                lineHeight = 19.sp
            )
            Spacer(Modifier.size(12.dp))
        }
        Spacer(Modifier.size(20.dp))
        // The card is always drawn; with no header and no rows it shows only its 16.dp padding.
        Box(
            Modifier
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppTheme.LocalThemeColors.current.getCardBackground())
        ) {
            Column(Modifier.padding(16.dp)) {
                val table = image.table
                val hasHeader = table.header.isNotEmpty()
                if (hasHeader)
                    // Every header cell has weight 1f, so a row of three cells gives each one
                    // third of the width. Body cells use the same weight, so columns line up when
                    // the counts match.
                    Row(Modifier) {
                        table.header.forEach {
                            g1.d6.b(
                                text = it,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.LocalThemeColors.current.getPrimary(),
                                fontSize = 16.sp,
                                fontWeight = b3.n_2.g,
                                lineHeight = 19.sp
                            )
                        }
                    }
                // The first row sits 10.dp below a header, or flush with the top when there is
                // none. Later rows are spaced 15.dp apart.
                table.rows.forEachIndexed { rowIndex, tableRow ->
                    Row(
                        Modifier.padding(
                            top = if (rowIndex == 0 && hasHeader) 10.dp
                            else if (rowIndex == 0 && !hasHeader) 0.dp
                            else 15.dp
                        )
                    ) {
                        // The first cell of a row is the label, the others are right-aligned values.
                        tableRow.forEachIndexed { cellIndex, cell ->
                            g1.d6.b(
                                text = cell,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.LocalThemeColors.current.getPrimary(),
                                fontSize = 16.sp,
                                fontWeight = if (cellIndex == 0) b3.n_2.g else b3.n_2.d,
                                textAlign = if (cellIndex == 0) TextAlign.Start else TextAlign.End,
                                lineHeight = 19.sp
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.size(24.dp))
    }
}

fun gi.j_2.mapToKotlinClassId(): ei.l_2? {
    // Null is returned unless the receiver is a gi.g_2 and both checks on the resolved value pass.
    if (this !is gi.g_2) return null
    if (!di.l_2.L(this)) return null
    val resolvedValue = lj.c_2.h(this)

    if (!resolvedValue.e() || resolvedValue.d()) return null

    val packageFqName = resolvedValue.h().e()
    val relative = resolvedValue.g().b()
    return ei.o_2.b.a(relative, packageFqName)?.a
}
