package app.factory2

import features.Feature

/**
 * The chat messaging feature as the registry hands it out; its component is [MessagingComponentImpl].
 */
interface MessagingDependencies : Feature
