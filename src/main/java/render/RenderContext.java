package render;

/**
 * The render side of a LabelFormatter's title; LabelFormatter.formatTitle is its only use.
 */
public interface RenderContext {
}
