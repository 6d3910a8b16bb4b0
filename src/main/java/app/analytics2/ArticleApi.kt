package app.analytics2

import callbacks.Listener

/**
 * The app-wide listener of the profile-data feature (profile.ProfileDataApiImpl's
 * articleProvider supplies it to the EventListener feature).
 */
interface ArticleApi : Listener
