/*
 * Profile edit action holding the chosen AppIcon, named after its class.
 */
package profile.edit

import app.appearance.AppIcon

class OnChangeAppIconClick(val appIcon: AppIcon) : ProfileEditAction("OnChangeAppIconClick")
