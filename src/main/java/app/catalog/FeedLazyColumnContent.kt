/*
 * Builds lazy-list content as a one-argument lambda: invoke receives a w0.z_2 scope and passes it
 * entries in a fixed order, using the callbacks and objects captured in the constructor. The
 * header always comes first. Entries gated by flags on state follow. Then state.l picks one of two
 * bodies: a loop over server layout items that looks groups up in layout.b by id, or a flat
 * product batch followed by the state.c groups. The status block can end the build early, leaving
 * only the header, the top item, the math entry and the status.
 */
package app.catalog

import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements Function1, so it fits wherever a (w0.z_2) -> Unit is
 * expected; the callbacks are held as raw function types and forwarded unchanged to the content
 * builders.
 */
class FeedLazyColumnContent(
    val state: u2_2,
    val header: nr.c_2,
    val onHeaderPrimaryClick: Function0<*>,
    val onHeaderSecondaryClick: Function0<*>,
    val onHeaderTertiaryClick: Function0<*>,
    val onHeaderExtraClick: Function0<*>,
    val onTopItemEvent: Function2<*, *, *>,
    val onMathClick: Function0<*>,
    val onCategorySelected: Function2<*, *, *>,
    val onFeedbackSubmit: Function2<*, *, *>,
    val onFeedbackDismiss: Function0<*>,
    val viewModel: t2_2,
    val coroutineScope: lk.g0_2,
    val context: Context,
    val reviewLauncher: androidx.compose.runtime.MutableState,
    val reviewManager: xc.e_2,
    val onProductClick: Function2<*, *, *>,
    val onFavoriteClick: Function2<*, *, *>,
    val onProductShown: Function2<*, *, *>,
    val onCartClick: Function2<*, *, *>,
    val navigator: qh.n_2,
    val onGroupHeaderClick: Function2<*, *, *>,
    val bannerHandler: oo.b_2
) : Lambda<Unit>(1), Function1<w0.z_2, Unit> {

    override fun invoke(lazyListScope: w0.z_2): Unit {
        val header = this.header
        val onHeaderPrimaryClick = this.onHeaderPrimaryClick
        val onHeaderSecondaryClick = this.onHeaderSecondaryClick
        val onHeaderTertiaryClick = this.onHeaderTertiaryClick
        val onHeaderExtraClick = this.onHeaderExtraClick
        val headerContent = ns.s_2(header, onHeaderPrimaryClick, onHeaderSecondaryClick, onHeaderTertiaryClick, onHeaderExtraClick, 3)
        // Added before any state check, so even the early-return path below still includes the
        // header.
        w0.z_2.b(lazyListScope, r1.c_2(headerContent, true, 924021406))
        val state = this.state
        // The top item is added only when state.m is true, and it sits between the header and the
        // math entry.
        if (state.m) {
            val onTopItemEvent = this.onTopItemEvent
            val topItemContent = xn.a_2(onTopItemEvent, 1)
            w0.z_2.b(lazyListScope, r1.c_2(topItemContent, true, -1467139165))
        }
        val onMathClick = this.onMathClick
        val onCategorySelected = this.onCategorySelected
        val mathContent = c0_2(onMathClick, onCategorySelected)
        val mathLambda = r1.c_2(mathContent, true, -1050174137)
        // Every later call goes through this cast; a receiver that is not a w0.h_2 fails here with
        // ClassCastException after the header and top item were already added.
        val listScope = lazyListScope as w0.h_2
        // The math entry is added regardless of state, with the same string passed as both of the
        // first two arguments, a pattern repeated for the other fixed entries.
        listScope.M0("math", "math", mathLambda)
        val status = state.e_3
        val isLoaded = status.b
        val keepContent = status.j
        // Four cases: b false and j false add the status entry and return; b false and j true add
        // it and continue; b true and j true add it and continue; b true and j false skip it and
        // continue.
        if (!isLoaded || keepContent) {
            val statusContent = p0.f_2(16, state)
            listScope.M0("status", "status", r1.c_2(statusContent, true, -1147979508))
            // Returning here skips feedback, store review and every product or group entry.
            if (!keepContent) {
                return Unit
            }
        }
        if (state.g) {
            val onFeedbackSubmit = this.onFeedbackSubmit
            val onFeedbackDismiss = this.onFeedbackDismiss
            val feedbackContent = c0_2(onFeedbackSubmit, onFeedbackDismiss)
            listScope.M0("feedback", "feedback", r1.c_2(feedbackContent, true, 1814188587))
        }
        // Only a non-null state.f adds the store review entry; f0_2 receives the whole state, not
        // state.f alone.
        if (state.f != null) {
            val viewModel = this.viewModel
            val coroutineScope = this.coroutineScope
            val context = this.context
            val reviewLauncher = this.reviewLauncher
            val reviewManager = this.reviewManager
            val storeReviewContent = f0_2(state, viewModel, coroutineScope, context, reviewLauncher, reviewManager)
            listScope.M0("store_review", "store_review", r1.c_2(storeReviewContent, true, 481389386))
        }
        // Comparing with true treats a null state.l like false, so null selects the flat product
        // branch below.
        val useServerLayout = state.l == true
        val onGroupHeaderClick = this.onGroupHeaderClick
        if (useServerLayout) {
            val layout = state.h
            // If the layout, its page or the page's item list is null, nothing is rendered for the
            // body, and there is no fallback to the flat branch.
            if (layout != null) {
                val page = layout.a
                if (page != null) {
                    val items = page.a
                    if (items != null) {
                        val onProductClick = this.onProductClick
                        val onFavoriteClick = this.onFavoriteClick
                        val onProductShown = this.onProductShown
                        val onCartClick = this.onCartClick
                        val navigator = this.navigator
                        val bannerHandler = this.bannerHandler
                        val viewModel = this.viewModel
                        var index = 0
                        // Items are rendered in order; a spacer follows each one unless the next is a promo or a banner slider
                        for (element in items) {
                            val nextIndex = index + 1
                            if (index < 0) {
                                eh.a0_2.m()
                                throw NullPointerException()
                            }
                            // Each element is cast to cv.o_2; an element of another type throws
                            // ClassCastException and stops the build partway through the list.
                            val item = element as cv.o_2
                            val itemList = page.a
                            // After this decrement index holds the previous position, −1 for the
                            // first item; it is overwritten with nextIndex at the end of the
                            // iteration, so the loop still advances by one.
                            index--
                            val previousItem = eh.j0_2.K(index, itemList) as cv.o_2?
                            val nextItem = eh.j0_2.K(nextIndex, page.a) as cv.o_2?
                            if (item is cv.f_2) {
                                val groupId = item.d
                                // The group comes from layout.b under item.d; a missing entry or a
                                // value that is neither c_2 nor d_2 draws nothing, though the
                                // spacer check below still runs.
                                val group = layout.b[groupId]
                                if (group is c_2) {
                                    // Same call as the c_2 case in the flat branch, except that
                                    // x_2 gets 1 here instead of 0.
                                    a7.j_2.K(listScope, group, onProductClick, x_2(onGroupHeaderClick, group, 1), onFavoriteClick, onProductShown, onCartClick, false, state.j, state.k, 576)
                                } else if (group is d_2) {
                                    val compactMode = state.k
                                    com.bumptech.glide.e_2.B0(listScope, group, compactMode, onProductClick, y_2(onGroupHeaderClick, group, 2), navigator, onFavoriteClick, onProductShown, onCartClick)
                                }
                            } else if (item is cv.i_2) {
                                val itemId = item.b()
                                // Promo keys differ from each other only through item.b(), while
                                // the second argument "promo" is shared by all of them.
                                val key = r.z_2.c("promo:", itemId)
                                // Both neighbours go to f0_2 along with the item; the trailing 0
                                // here versus 1 for the banner slider is the only argument that
                                // differs between the two f0_2 calls.
                                val promoContent = f0_2(previousItem, bannerHandler, item, state, nextItem, viewModel, 0)
                                listScope.M0(key, "promo", r1.c_2(promoContent, true, -1667201359))
                            } else if (item is cv.j_2) {
                                val card = item
                                // The single card is rebuilt as a one-element list inside an f_2,
                                // the same type the flat branch hands to a7.k_2.N0. cardId fills
                                // two slots of b3_2 and two of f_2, and the last argument here is
                                // false rather than true.
                                val cards = arrayOfNulls<b3_2>(1)
                                val title = card.a
                                val subtitle = card.c
                                val image = card.b
                                val cardId = card.d
                                cards[0] = b3_2(cardId, subtitle, cardId, image)
                                val cardList = com.bumptech.glide.d_2.B1(cards)
                                a7.k_2.N0(listScope, f_2(title, cardId, cardId, cardList), a0_2(navigator, 1), false)
                            } else if (item is cv.n_2) {
                                val itemId = item.b()
                                val key = r.z_2.c("super_group:", itemId)
                                val superGroupContent = fp.h_2(item, onCategorySelected, navigator, 8)
                                listScope.M0(key, "super_group", r1.c_2(superGroupContent, true, 191118831))
                            } else if (item is cv.d_2 && item.b.isNotEmpty()) {
                                val itemId = item.b()
                                val key = r.z_2.c("banners_slider:", itemId)
                                val bannersContent = f0_2(previousItem, bannerHandler, item, state, nextItem, viewModel, 1)
                                listScope.M0(key, "banners_slider", r1.c_2(bannersContent, true, -818548055))
                            }
                            val itemId = item.b()
                            // A spacer follows every item, even one that drew nothing, unless the
                            // next item is a cv.i_2 or cv.d_2; a null next item matches neither.
                            // E.g. [group, promo, group] gives no spacer after the first group and
                            // one after the promo, and an id of 7 gives the key spacer_groups:7.
                            if (nextItem !is cv.i_2 && nextItem !is cv.d_2) {
                                listScope.M0("spacer_groups:$itemId", "spacer_groups", ns.b_2.a)
                            }
                            index = nextIndex
                        }
                    }
                }
            }
        } else {
            // Flat branch: all of state.d goes in one batch call sized by its count, with key and
            // content-type functions built from es.v_2.r and es.v_2.s; an empty state.d gives a
            // batch of size 0.
            val keySelector = es.v_2.r
            val contentTypeSelector = es.v_2.s
            val bannerHandler = this.bannerHandler
            val viewModel = this.viewModel
            val products = state.d
            val size = products.size
            val keyProvider = fp.n_2(7, products, keySelector)
            val contentTypeProvider = fp.n_2(8, products, contentTypeSelector)
            val productContent = fp.b_2(products, bannerHandler, state, viewModel, 2)
            listScope.N0(size, keyProvider, contentTypeProvider, r1.c_2(productContent, true, -632812321))
            // state.n adds a fixed spacer between the product batch and the groups.
            if (state.n) {
                listScope.M0("spacer_16", "spacer_16", i_2.a)
            }
            val onProductClick = this.onProductClick
            val onFavoriteClick = this.onFavoriteClick
            val onProductShown = this.onProductShown
            val onCartClick = this.onCartClick
            val navigator = this.navigator
            for (group in state.c) {
                // Groups whose c() is empty are skipped whole, including the trailing a7.j_2.r
                // call; a non-empty group of a type not listed below still reaches that call.
                if (group.c().isNotEmpty()) {
                    if (group is c_2) {
                        a7.j_2.K(listScope, group, onProductClick, x_2(onGroupHeaderClick, group, 0), onFavoriteClick, onProductShown, onCartClick, false, state.j, state.k, 576)
                    } else if (group is d_2) {
                        val compactMode = state.k
                        com.bumptech.glide.e_2.B0(listScope, group, compactMode, onProductClick, y_2(onGroupHeaderClick, group, 0), navigator, onFavoriteClick, onProductShown, onCartClick)
                    } else if (group is b_2) {
                        // b_2 and e_2 groups are handled only in this branch; the server layout
                        // looks up only c_2 and d_2 groups.
                        com.bumptech.glide.c_2.L(listScope, group, onProductClick, y_2(onGroupHeaderClick, group, 1), onFavoriteClick, onProductShown, onCartClick, z_2(navigator, 0), state.k)
                    } else if (group is e_2) {
                        rd.g_2.R(listScope, group, navigator)
                    } else if (group is f_2) {
                        a7.k_2.N0(listScope, group, a0_2(navigator, 0), true)
                    }
                    a7.j_2.r(listScope, group.b())
                }
            }
        }
        return Unit
    }
}
