/*
 * Composes the super group screen from a fixed set of callbacks and flags, wrapped as a Compose
 * lambda that takes a composer and a changed mask.
 */
package app.supergroup

import app.catalog.MenuItem
import kotlin.jvm.functions.Function4 as Callback4
import kotlin.jvm.functions.Function5 as Callback5
import app.kinds.GroupKind
import app.navigation.ScreenEntry
import app.model.MenuCategory
import app.ui.SuperGroupComposables
import androidx.compose.runtime.Composer as UiComposer

/**
 * Holds every argument of superGroupScreen, and each invocation passes these same stored values.
 */
private class SuperGroupScreenContent(
  private val navController: ScreenEntry,
  private val openParams: SuperGroupScreenParams,
  private val onBackClick: Function0<Unit>,
  private val onCloseClick: Function0<Unit>,
  private val onItemClick: Function1<MenuItem, Unit>,
  private val onRetryClick: Function0<Unit>,
  private val header: Callback4<*, *, *, *, *>,
  private val onGroupClick: Function1<String?, Unit>,
  private val onDishClick: Function2<MenuCategory, MenuItem, Unit>,
  private val onFilterClick: Function1<Boolean?, Unit>,
  private val onSearchClick: Function1<String, Unit>,
  private val shape: Callback5<*, *, *, *, *, *>,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Function2<UiComposer, Int, Unit> {


  override fun invoke(composer: UiComposer, changed: Int) {
    // The changed argument is ignored. The stored changedFlags go on with bit 0 set and
    // defaultFlags go on as stored, each through GroupKind.updateChangedFlags.
    SuperGroupComposables.superGroupScreen(
      navController,
      openParams,
      onBackClick,
      onCloseClick,
      onItemClick,
      onRetryClick,
      header,
      onGroupClick,
      onDishClick,
      onFilterClick,
      onSearchClick,
      shape,
      composer,
      GroupKind.updateChangedFlags(changedFlags or 1),
      GroupKind.updateChangedFlags(defaultFlags),
    )
  }
}
