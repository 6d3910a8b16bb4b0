/*
 * Page body called with the page index, the composer and change flags. It lays out a box holding a
 * rounded background and a list. It keeps a page value seeded from selectedIndex and ties two
 * remembered blocks to listState. ScrollToSelectedItem is rebuilt when listState, selectedIndex or
 * label change. ReportScrollState is rebuilt when onClick or listState change and is keyed on the
 * scrolling value. The list's items come from a block built from pagerState, the page and the two
 * content lambdas.
 */
package app.events2

import app.ui.compose.AppTheme
import ui.theme.ThemeColors

class RecommendationPager(
    val initialPage: Int?,
    val selectedIndex: Int,
    val label: j3.b_2,
    val onClick: Function1<*, *>,
    val status: mv.b_2,
    val pagerState: z0.d0_2,
    val itemContent: qh.m_2,
    val emptyContent: qh.m_2,
    val offset: Int,
) : kotlin.jvm.internal.Lambda<Any?>(4), qh.m_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p2 carries the page index and p4 the change flags that the list-content step below
        // tests.
        val page = (p2 as Number).toInt()
        val composer = p3 as j1.p_2
        val changed = (p4 as Number).toInt()
        composer.X(730479772, initialPage)
        val companion = v1.i_2.b
        val boxModifier = androidx.compose.foundation.layout.f_2.e(companion)
        composer.Z(733328855)
        val boxPolicy = v0.p_2.c(rj.s_2.j, false, composer)
        composer.Z(-1323940314)
        val boxHash = composer.P
        val boxLocals = composer.o()
        val constructor = q2.f_2.b
        val boxContent = androidx.compose.ui.layout.a_2.i(boxModifier)
        if (composer.a_4 !is androidx.compose.runtime.Applier) {
            b0.f_2.l0()
        }
        composer.c0()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.o0()
        }
        a7.b_2.m0(composer, boxPolicy, q2.f_2.e)
        a7.b_2.m0(composer, boxLocals, q2.f_2.d)
        val setCompositeKeyHash = q2.f_2.f
        if (composer.O || composer.O() != boxHash) {
            unnamed.a_2.r(boxHash, composer, boxHash, setCompositeKeyHash)
        }
        unnamed.a_2.s(0, boxContent, j1.i2_2(composer), composer, 2058660585)
        composer.P.toString()
        val listState = androidx.camera.extensions.internal.sessionprocessor.d_2.T(0, composer, 6)

        composer.Z(1116174627)
        var rememberedPage = composer.O()
        val empty = id.e_2.d
        // When the value read back equals empty, a new page value is made from selectedIndex and
        // written with l0. Otherwise the earlier one is kept, so later changes to selectedIndex do
        // not reset it here.
        if (rememberedPage == empty) {
            rememberedPage = cb.a_2.Z(selectedIndex)
            composer.l0(rememberedPage)
        }
        val currentPage = rememberedPage as j1.b1_2
        composer.s(false)

        composer.Z(1116174719)
        // Rebuilt on first pass or when listState, selectedIndex or label reports a change; offset
        // is captured but never triggers a rebuild.
        val syncChanged = composer.g(listState) or composer.e(selectedIndex) or composer.g(label)
        var rememberedSync = composer.O()
        if (syncChanged || rememberedSync == empty) {
            val syncEffect = ScrollToSelectedItem(listState, currentPage, selectedIndex, label, offset, null)
            composer.l0(syncEffect)
            rememberedSync = syncEffect
        }
        val syncBlock = rememberedSync as Function2<*, *, *>
        composer.s(false)
        yl.e_2.f(listState, syncBlock, composer)

        val scrolling = listState.d()
        composer.Z(1116175854)
        val scrollChanged = composer.i(onClick) or composer.g(listState)
        var rememberedScroll = composer.O()
        if (scrollChanged || rememberedScroll == empty) {
            rememberedScroll = ReportScrollState(onClick, listState, null)
            composer.l0(rememberedScroll)
        }
        val scrollBlock = rememberedScroll as Function2<*, *, *>
        composer.s(false)
        yl.e_2.f(scrolling, scrollBlock, composer)

        val paddedModifier = androidx.compose.foundation.layout.a_2.y(
            androidx.compose.foundation.layout.f_2.e(companion), 5f, 0.0f, 2
        )
        val cornerRadius = 20f
        val clippedModifier = androidx.compose.ui.draw.a_2.b(paddedModifier, c1.f_2.c(cornerRadius, cornerRadius))
        // surfaceVariant is used when t0 returns true for status, surface otherwise.
        val background = if (!a7.k_2.t0(status, composer)) {
            composer.Z(1116176269)
            composer.Z(1009051187)
            val colors = composer.l(AppTheme.LocalColors) as ThemeColors
            composer.s(false)
            colors.surface
        } else {
            composer.Z(1116176307)
            composer.Z(1009051187)
            val colors = composer.l(AppTheme.LocalColors) as ThemeColors
            composer.s(false)
            colors.surfaceVariant
        }
        composer.s(false)
        v0.p_2.a(androidx.compose.foundation.a_2.e(clippedModifier, background), composer, 0)

        val listModifier = androidx.compose.foundation.layout.f_2.e(companion)
        composer.Z(1116176477)
        val pagerStateChanged = composer.g(pagerState)
        // The page counts as changed from the flag bits in 0x70. With changed = 0x20, (0x20 and
        // 0x30) == 32 is true at once. With 0x10, both tests fail and page is not checked. With 0
        // or 0x40, the xor gives 48 or 112, above 32, so composer.e(page) decides.
        val contentChanged = ((((changed and 0x70) xor 0x30) > 32 && composer.e(page)) || (changed and 0x30) == 32) or
            pagerStateChanged or composer.e(selectedIndex) or composer.i(itemContent) or composer.i(emptyContent)
        var rememberedContent = composer.O()
        if (contentChanged || rememberedContent == empty) {
            // Any of these inputs changing rebuilds the list content, so the list always sees the
            // current pager state, page and content lambdas.
            val listContent = v0.q_2(pagerState, selectedIndex, page, currentPage, itemContent, emptyContent)
            composer.l0(listContent)
            rememberedContent = listContent
        }
        val listContentBlock = rememberedContent as Function1<*, *>
        composer.s(false)
        lk.h0_2.c(listModifier, listState, null, false, null, null, null, false, listContentBlock, composer, 6, 252)
        unnamed.a_2.x(composer, false, true, false, false)
        composer.s(false)
        return Unit
    }
}
