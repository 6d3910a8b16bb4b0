package app.model5;

import cn.Feature;

/**
 * Marker contract that adds nothing beyond Feature.
 */
public interface ApiModel extends Feature {}
