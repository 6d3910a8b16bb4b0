/*
 * Measure policy whose method a measures the children via layoutHelper.f, using the scope's layout
 * direction and density, and takes the width from the packed size. It then passes that width,
 * j3.k_2.b(size) and an ItemsWriterLambda to h0_2.o0 to produce the result. The stage field only
 * changes the number given to that lambda; widthState and heightState are read on every measure.
 */
package app.layout;

import java.util.List;

import androidx.compose.runtime.MutableState;

import o2.f0_2;

import o2.g0_2;

import o2.h0_2;

import o3.o_2;

import o3.t_2;

public final class ChildMeasurePolicy implements f0_2 {
  /**
   * Selects the variant number handed to ItemsWriterLambda: 0 to 4 pass through unchanged, and any
   * other value, negative included, passes 5.
   */
  public final int stage;

  public final MutableState widthState;

  public final t_2 layoutHelper;

  public final o_2 density;

  public final MutableState heightState;

  public ChildMeasurePolicy(
      final MutableState widthState, final t_2 layoutHelper, final o_2 density, final MutableState heightState,
      final int stage) {
    this.stage = stage;
    this.widthState = widthState;
    this.layoutHelper = layoutHelper;
    this.density = density;
    this.heightState = heightState;
  }

  // The measured size packs the width in the high 32 bits.
  @Override
  public final g0_2 a(
      final h0_2 scope,
      final List list,
      final long l) {
    // All six branches run the same steps and differ only in the stage number given to
    // ItemsWriterLambda.
    switch(stage) {
      case 0: {
        // The values are discarded, but reading the states inside measurement still subscribes
        // this measure to them, so a change to either triggers a new measure.
        widthState.getValue();
        final List measurables = list;
        final long size = layoutHelper.f(l, scope.getLayoutDirection(), density, measurables, 257);
        // For a size whose upper word is 120 and lower word 40, the shift and int cast give width
        // 120.
        int width = (int) ((long) size >> 32);
        heightState.getValue();
        // The lambda is built with layoutHelper and the same measurables list that was passed to
        // f.
        final ItemsWriterLambda placer = new ItemsWriterLambda(layoutHelper, list, 0);
        return h0_2.o0(scope, width, j3.k_2.b(size), placer);
      }
      case 1: {
        widthState.getValue();
        final List measurables = list;
        final long size = layoutHelper.f(l, scope.getLayoutDirection(), density, measurables, 257);
        int width = (int) ((long) size >> 32);
        heightState.getValue();
        final ItemsWriterLambda placer = new ItemsWriterLambda(layoutHelper, list, 1);
        return h0_2.o0(scope, width, j3.k_2.b(size), placer);
      }
      case 2: {
        widthState.getValue();
        final List measurables = list;
        final long size = layoutHelper.f(l, scope.getLayoutDirection(), density, measurables, 257);
        int width = (int) ((long) size >> 32);
        heightState.getValue();
        final ItemsWriterLambda placer = new ItemsWriterLambda(layoutHelper, list, 2);
        return h0_2.o0(scope, width, j3.k_2.b(size), placer);
      }
      case 3: {
        widthState.getValue();
        final List measurables = list;
        final long size = layoutHelper.f(l, scope.getLayoutDirection(), density, measurables, 257);
        int width = (int) ((long) size >> 32);
        heightState.getValue();
        final ItemsWriterLambda placer = new ItemsWriterLambda(layoutHelper, list, 3);
        return h0_2.o0(scope, width, j3.k_2.b(size), placer);
      }
      case 4: {
        widthState.getValue();
        final List measurables = list;
        final long size = layoutHelper.f(l, scope.getLayoutDirection(), density, measurables, 257);
        int width = (int) ((long) size >> 32);
        heightState.getValue();
        final ItemsWriterLambda placer = new ItemsWriterLambda(layoutHelper, list, 4);
        return h0_2.o0(scope, width, j3.k_2.b(size), placer);
      }
      // Stage 5 and every unlisted value land here.
      default: {
        widthState.getValue();
        final List measurables = list;
        final long size = layoutHelper.f(l, scope.getLayoutDirection(), density, measurables, 257);
        int width = (int) ((long) size >> 32);
        heightState.getValue();
        final ItemsWriterLambda placer = new ItemsWriterLambda(layoutHelper, list, 5);
        return h0_2.o0(scope, width, j3.k_2.b(size), placer);
      }
    }
  }
}
