/*
 * Profile edit action holding one selected DeletionReason, named after its class.
 */
package profile.edit

import app.rewards.DeletionReason

class OnRemoveReasonSelected(val reason: DeletionReason) : ProfileEditAction("OnRemoveReasonSelected")
