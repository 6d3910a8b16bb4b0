package audio

import features.Feature

/**
 * Feature key of the audio controller, looked up in FeatureRegistry by the component builders of
 * app.core.AppServices; it declares nothing beyond Feature.
 */
interface AudioController : Feature
