package app.state

import features.Feature

/**
 * The main-screen feature as the registry hands it out; its component is
 * [MainScreenComponentImpl].
 */
interface MainScreenDependencies : Feature
