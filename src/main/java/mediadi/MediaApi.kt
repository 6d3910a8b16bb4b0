package mediadi

import features.Feature

/**
 * Public API of the media feature (picked images and videos); callers narrow it to
 * [MediaComponent].
 */
interface MediaApi : Feature
