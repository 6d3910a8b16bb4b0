package app.bridge

import features.Feature

/**
 * The error feature as the registry hands it out; its component is [ErrorComponentImpl].
 */
interface ErrorDependencies : Feature
