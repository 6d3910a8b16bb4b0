package app.api.marker

import features.Feature

/**
 * The profile feature as the registry hands it out; its component is [wv.ProfileComponentImpl].
 */
interface ProfileDependencies : Feature
