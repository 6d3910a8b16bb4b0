/*
 * Profile edit action holding the AppTheme to save, named after its class.
 */
package profile.edit

import app.appearance.AppTheme

class OnSaveAppTheme(val appTheme: AppTheme) : ProfileEditAction("OnSaveAppTheme")
