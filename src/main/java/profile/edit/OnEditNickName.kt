/*
 * Profile edit action holding a nickname string, named after its class.
 */
package profile.edit

class OnEditNickName(val nickName: String) : ProfileEditAction("OnEditNickName")
