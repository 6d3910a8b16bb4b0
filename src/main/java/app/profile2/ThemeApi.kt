package app.profile2

import features.Feature

/**
 * Public API of the theme feature; callers narrow it to [ThemeComponent].
 */
interface ThemeApi : Feature
