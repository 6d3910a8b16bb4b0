package appicon

/**
 * Source of the current application icon; AppIconController is the implementation.
 */
interface AppIconProvider
