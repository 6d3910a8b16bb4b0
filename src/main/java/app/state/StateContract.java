package app.state;

import cn.Feature;

/**
 * Marker contract that adds nothing beyond Feature.
 */
public interface StateContract extends Feature {}
