/*
 * Turns a render context and a screen context into a title string.
 */
package app.screen.contract;

import render.RenderContext;

public interface LabelFormatter {
    String formatTitle(RenderContext context, ScreenContext screenContext);
}
