package app.model5;

import features.Feature;

/**
 * Marker contract that adds nothing beyond Feature.
 */
public interface ApiModel extends Feature {}
