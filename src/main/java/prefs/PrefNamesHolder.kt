package prefs

/**
 * Holder of the names of the app's SharedPreferences files. Storage code narrows it to
 * [PreferenceNames] to read the names; the DI graph finds it on the application context.
 */
interface PrefNamesHolder
