/*
 * Composables for a pager header. drawHeader emits a layout node holding a gradient background,
 * and a nested node holding the page title and a horizontal item list, all faded by one alpha
 * fraction. drawHeader reads the pager UI state from defaultLocal and the theme mode from the
 * appearance feature. It then hands the current page's colors, title, items and settings to
 * gradientBackground, pageTitle and pageContent. Each composable builds dirty bits from changed
 * and may skip its body when those bits match the unchanged pattern. It stores a restart lambda
 * holding its arguments.
 */
package app.events2

import android.content.res.Configuration
import androidx.compose.ui.platform.k1_2
import app.navigation2.c1_2
import app.animation.d6
import app.animation.h4_2
import androidx.compose.runtime.MutableState as d1_2
import cachesync.i2_2
import cachesync.k3_2
import cachesync.t1_2
import kotlinx.coroutines.flow.StateFlow as w1_2

/**
 * drawHeader casts this local's value to PagerStateHolder, so any value provided for it must be of
 * that type or the header throws ClassCastException.
 */
public val defaultLocal: k3_2 = k3_2(g8.r_2.B)

/**
 * Header with a gradient background, a fading title and the page content.
 * The fading fraction is taken from [offset] when given, otherwise it is derived
 * from [progress] relative to the screen height.
 */
public fun drawHeader(
    progress: Float,
    offset: Float?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
): Unit {
    var headerProgress = progress
    var headerOffset = offset
    val composerImpl = composer as j1.p_2
    composerImpl.a0(123653648)
    // Bit 1 of defaults marks progress as not passed, and its dirty bits then become 6. Otherwise
    // they are 4 or 2 from composerImpl.d, unless the caller already set bits in 0xe.
    val progressDefault = defaults and 1
    var dirty: Int
    if (progressDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.d(headerProgress)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val offsetDefault = defaults and 2
    if (offsetDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(headerOffset)) 32 else 16)
    }
    // With progress and offset both unchanged (2 and 16), dirty and 0x5b is 18. With both left to
    // defaults (6 or 0x30 = 54), it is also 18, so either case skips the body when
    // composerImpl.F() holds.
    if ((dirty and 0x5b) == 18 && composerImpl.F()) {
        composerImpl.T()
    } else {
        // Defaults are applied only on the composing path. The skipped path keeps the arguments as
        // passed and hands them to the restart lambda below.
        if (progressDefault != 0) {
            headerProgress = 0.0f
        }
        if (offsetDefault != 0) {
            headerOffset = null
        }
        composerImpl.Z(733328855)
        val modifier = v1.i_2.b
        val boxMeasurePolicy = v0.p_2.c(rj.s_2.j, false, composerImpl)
        composerImpl.Z(-1323940314)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.o()
        val nodeFactory = q2.f_2.b
        val boxContent = androidx.compose.ui.layout.a_2.i(modifier)
        val validApplier = composerImpl.a_4 is androidx.compose.runtime.Applier
        if (!validApplier) {
            b0.f_2.l0()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = q2.f_2.e
        a7.b_2.m0(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        val setLocals = q2.f_2.d
        a7.b_2.m0(composerImpl, boxLocals, setLocals)
        val setHash = q2.f_2.f
        if (composerImpl.O || composerImpl.O() != boxHash) {
            unnamed.a_2.r(boxHash, composerImpl, boxHash, setHash)
        }
        unnamed.a_2.s(0, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
        val uiState = c1_2.B((composerImpl.l(defaultLocal) as app.menu.recommendations.PagerStateHolder).uiState, composerImpl)
        val screenHeightDp: Int = (composerImpl.l(androidx.compose.ui.platform.u0_2.a_4) as Configuration).screenHeightDp
        val density = composerImpl.l(k1_2.e) as j3.b_2
        val fraction: Float
        // An explicit offset wins. Otherwise progress is measured against the screen height
        // converted by density.e0. If that gives 2000, progress 500 yields (2000 - 500) / 2000 =
        // 0.75, and progress above 2000 clamps to 0. Progress 0 or below leaves the fraction at 1.
        if (headerOffset != null) {
            fraction = headerOffset
        } else if (headerProgress > 0.0f) {
            val screenHeightPx: Float = density.e0(screenHeightDp)
            var ratio: Float = (screenHeightPx - headerProgress) / screenHeightPx
            if (ratio < 0.0f) {
                ratio = 0.0f
            }
            fraction = ratio
        } else {
            fraction = 1.0f
        }
        composerImpl.Z(-1777792940)
        // The theme-mode flow is looked up once and kept in the composer slot. The feature
        // registry is queried only while the slot still holds id.e_2.d.
        var themeModeFlow = composerImpl.O()
        if (themeModeFlow == id.e_2.d) {
            val provider = cn.FeatureRegistry.providers.get(app.profile2.AppearanceFeature::class.java) as javax.inject.Provider?
            val feature: cn.Feature?
            if (provider != null) {
                feature = provider.get() as cn.Feature
            } else {
                feature = null
            }
            val appearance = (if (feature !is app.profile2.AppearanceFeature) null else feature) as app.profile2.AppearanceFeature?
            if (appearance == null) {
                throw IllegalStateException(unnamed.a_2.z(kotlin.jvm.internal.i0_2.a(app.profile2.AppearanceFeature::class.java).h(),
                    " feature not found"))
            }
            // The feature must be AppearanceFeatureImpl and its repository an
            // AppearanceRepository, or these casts throw.
            themeModeFlow = ((appearance as app.profile2.AppearanceFeatureImpl).repository() as app.theme.ui.AppearanceRepository).themeMode
            composerImpl.l0(themeModeFlow)
        }
        composerImpl.s(false)
        val themeMode = c1_2.B(themeModeFlow as w1_2<*>, composerImpl)
        // With no page, gradientColors is null, so gradientBackground falls back to the theme
        // gradient stops.
        val backgroundPage = (uiState.value as app.dishes.models.PagerUiState).page
        gradientBackground(fraction, backgroundPage?.gradientColors,
            a7.k_2.t0(themeMode.value as mv.ThemeMode, composerImpl), composerImpl, 0)
        val columnModifier = androidx.compose.foundation.layout.f_2.e(modifier)
        composerImpl.Z(-483455358)
        val columnMeasurePolicy = v0.v_2.a(v0.k_2.c, rj.s_2.v, composerImpl)
        composerImpl.Z(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.o()
        val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
        if (!validApplier) {
            b0.f_2.l0()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.o0()
        }
        a7.b_2.m0(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        a7.b_2.m0(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.O() != columnHash) {
            unnamed.a_2.r(columnHash, composerImpl, columnHash, setHash)
        }
        unnamed.a_2.s(0, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
        val columnScope = v0.x_2.a
        val titlePage = (uiState.value as app.dishes.models.PagerUiState).page
        // Title and item list get the same fraction as the background, so the whole header fades
        // together.
        pageTitle(columnScope, titlePage?.title, fraction, composerImpl, 6)
        pageContent((uiState.value as app.dishes.models.PagerUiState).settings, (uiState.value as app.dishes.models.PagerUiState).page, fraction,
            composerImpl, 0)
        composerImpl.s(false)
        composerImpl.s(true)
        composerImpl.s(false)
        composerImpl.s(false)
        composerImpl.s(false)
        p0.e_2.v(composerImpl, true, false, false)
    }
    // The lambda receives progress and offset after defaults were applied on the composing path,
    // plus the original changed and defaults bits.
    val restartScope: t1_2? = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = DrawHeaderLambda(headerProgress, headerOffset, changed, defaults)
    }
}

/**
 * Full-size gradient drawn with the given alpha [fraction]; a solid color is used when [solid] is set.
 */
public fun gradientBackground(
    fraction: Float,
    colors: kotlinx.collections.immutable.ImmutableList?,
    solid: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Unit {
    val composerImpl = composer as j1.p_2
    composerImpl.a0(418482059)
    var dirty: Int
    // Dirty bits are set per argument: fraction in 0xe (4 or 2), colors in 0x70 (32 or 16), and
    // solid in 0x380 (256 or 128). With all three unchanged, dirty and 0x2db equals 146 and the
    // body may be skipped.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.d(fraction)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(colors)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(solid)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.F()) {
        composerImpl.T()
    } else {
        composerImpl.Z(1009051187)
        val colorsLocal = ui.theme.AppTheme.LocalAppColors
        val firstColors = composerImpl.l(colorsLocal) as ui.theme.AppColors
        composerImpl.s(false)
        val firstColor: Long = firstColors.gradientColor()
        composerImpl.Z(1009051187)
        val secondColors = composerImpl.l(colorsLocal) as ui.theme.AppColors
        composerImpl.s(false)
        val secondColor: Long = secondColors.gradientColor()
        // These two gradientColor reads are the stops used when solid is false and colors is null
        // or empty.
        var gradient: List<b2.t_2> = eh.a0_2.g(arrayOf(b2.t_2(firstColor), b2.t_2(secondColor)))
        composerImpl.Z(1009051187)
        val solidColors = composerImpl.l(colorsLocal) as ui.theme.AppColors
        composerImpl.s(false)
        val solidColor: Long = solidColors.solidColor()
        composerImpl.Z(2083922427)
        // The brush is rebuilt only when colors compared as changed (32), solid compared as
        // changed (256) or the slot is still empty.
        val colorsChanged = (dirty and 0x70) == 32 || (dirty and 0x380) == 256
        var brush = composerImpl.O()
        val empty: h4_2 = id.e_2.d
        if (colorsChanged || brush == empty) {
            if (solid) {
                // solid overrides colors entirely: both stops are the theme's solidColor, giving
                // one flat color.
                gradient = eh.a0_2.g(arrayOf(b2.t_2(solidColor), b2.t_2(solidColor)))
            } else if (colors != null && !colors.isEmpty()) {
                // Each entry of colors must be a Number. It is taken as an Int and converted
                // through androidx.compose.ui.graphics.a_2.b into one stop, so three entries give
                // a three-stop brush.
                val converted = ArrayList<b2.t_2>(eh.b0_2.n(colors, 10))
                gradient = converted
                for (number in colors as Iterable<*>) {
                    val color: Long = androidx.compose.ui.graphics.a_2.b((number as Number).toInt())
                    converted.add(b2.t_2(color))
                }
            }
            brush = h4_2.c(gradient)
            composerImpl.l0(brush)
        }
        val gradientBrush = brush as b2.p_2
        composerImpl.s(false)
        val fillModifier = androidx.compose.foundation.layout.f_2.e(v1.i_2.b)
        composerImpl.Z(2083922774)
        // The draw block is rebuilt when fraction is flagged as changed (4) or
        // composerImpl.g(gradientBrush) is true. This keeps the alpha and brush used for drawing
        // in step with the inputs.
        val drawChanged = ((dirty and 0xe) == 4) or composerImpl.g(gradientBrush)
        var onDraw = composerImpl.O()
        if (drawChanged || onDraw == empty) {
            onDraw = q0.o1_2(gradientBrush, fraction, 1)
            composerImpl.l0(onDraw)
        }
        val drawBlock = onDraw as Function1<*, *>
        composerImpl.s(false)
        v0.p_2.a(androidx.compose.ui.draw.a_2.d(fillModifier, drawBlock), composerImpl, 0)
    }
    val restartScope: t1_2? = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = GradientBackgroundLambda(fraction, colors, solid, changed)
    }
}

/**
 * Horizontal list of the page items; shown only when the page has more than one item.
 */
public fun pageContent(
    settings: app.dishes.models.PagerSettings?,
    page: app.dishes.models.PagerPage?,
    fraction: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Unit {
    val composerImpl = composer as j1.p_2
    composerImpl.a0(-1038803993)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(settings)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(page)) 32 else 16)
    }
    // The fraction bit is folded in only for this test and never stored in dirty. Unchanged
    // arguments give 146 under 0x2db, as in gradientBackground.
    if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.d(fraction)) 256 else 128) else dirty) and 0x2db) == 146 &&
        composerImpl.F()) {
        composerImpl.T()
    } else {
        // Without a page nothing is drawn, and the restart lambda is stored with variant 2 before
        // returning.
        if (page == null) {
            val restartScope: t1_2? = composerImpl.w()
            if (restartScope != null) {
                restartScope.d = PageContentLambda(settings, page, fraction, changed, 2)
            }
            return
        }
        val items = page.items
        // A page with zero or one item also draws nothing, so a single dish shows no list. This
        // exit uses variant 0, and the full path uses variant 1.
        if (items.size <= 1) {
            val restartScope: t1_2? = composerImpl.w()
            if (restartScope != null) {
                restartScope.d = PageContentLambda(settings, page, fraction, changed, 0)
            }
            return
        }
        val screenWidthDp: Int = (composerImpl.l(androidx.compose.ui.platform.u0_2.a_4) as Configuration).screenWidthDp
        composerImpl.Z(1460388687)
        // A remembered mutable Float starting at 0, kept across recompositions and shared by the
        // effect coroutine and the item content.
        var offsetState = composerImpl.O()
        val empty: h4_2 = id.e_2.d
        if (offsetState == empty) {
            offsetState = c1_2.T(0.0f)
            composerImpl.l0(offsetState)
        }
        val scrollOffset = offsetState as d1_2
        composerImpl.s(false)
        composerImpl.Z(1460388751)
        // Rebuilt when composerImpl.g(page) or composerImpl.e(screenWidthDp) is true, so a new
        // page or screen width gives a ScrollEffectCoroutine holding the new values.
        val effectChanged = composerImpl.g(page) or composerImpl.e(screenWidthDp)
        var effect = composerImpl.O()
        if (effectChanged || effect == empty) {
            effect = ScrollEffectCoroutine(page, screenWidthDp, scrollOffset, null)
            composerImpl.l0(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composerImpl.s(false)
        yl.e_2.f(page, effectBlock, composerImpl)
        items.size.toString()
        val listState = androidx.camera.extensions.internal.sessionprocessor.d_2.T(0, composerImpl, 6)
        // The list modifier is faded by fraction like the title. Items come from q8.j_2, built
        // with the page, the settings and the shared scroll offset.
        lk.h0_2.e(androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.a_2.A(androidx.compose.foundation.layout.a_2.y(v1.i_2.b,
            20, 0.0f, 2), 0.0f, 25, 0.0f, 0.0f, 13), fraction), listState, null, false, v0.k_2.g(5), null, null, false,
            q8.j_2(page, settings, scrollOffset, 9), composerImpl, 24576, 236)
    }
    val restartScope: t1_2? = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = PageContentLambda(settings, page, fraction, changed, 1)
    }
}

/**
 * Page title, faded with [fraction]; an empty text is shown when [title] is null.
 */
public fun pageTitle(
    scope: v0.w_2,
    title: String?,
    fraction: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Unit {
    val composerImpl = composer as j1.p_2
    composerImpl.a0(731470706)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.g(scope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
    }
    if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.d(fraction)) 256 else 128) else dirty) and 0x2db) == 146 &&
        composerImpl.F()) {
        composerImpl.T()
    } else {
        // The title is placed in the column with rj.s_2.w alignment and faded by fraction, so it
        // vanishes as fraction reaches 0.
        val titleModifier = androidx.compose.foundation.layout.a_2.A(androidx.compose.foundation.layout.a_2.B(v1.i_2.b),
            0.0f, 10, 0.0f, 0.0f, 13)
        val alignment: v1.d_2 = rj.s_2.w
        val alphaModifier = androidx.compose.ui.draw.a_2.a((scope as v0.x_2).b(titleModifier, alignment), fraction)
        // A null title is drawn as an empty string. The text uses size 20, line height 24 and the
        // theme's textColor.
        val text: String = title ?: ""
        val fontSize: Long = x.d_2.y(20)
        val lineHeight: Long = x.d_2.y(24)
        composerImpl.Z(1009051187)
        val colors = composerImpl.l(ui.theme.AppTheme.LocalAppColors) as ui.theme.AppColors
        composerImpl.s(false)
        d6.b(text, alphaModifier, colors.textColor(), fontSize, null, b3.n_2.g, null, 0L, null, null, lineHeight, 0, false, 0, 0,
            null, null, composerImpl, 199680, 6, 130000)
    }
    val restartScope: t1_2? = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = PageTitleLambda(scope, title, fraction, changed)
    }
}
