package app.theme.api

/**
 * Holder of the current app theme state; ThemeViewModel is the implementation.
 */
interface ThemeHolder
