package app.screen.contract;

/**
 * The screen side of a LabelFormatter's title; LabelFormatter.formatTitle is its only use.
 */
public interface ScreenContext {
}
