/*
 * An activity result contract whose behaviour is chosen by a fixed mode. Mode 0 takes a MIME type
 * string, opens a get-content picker and yields the chosen Uri. Mode 1 takes one permission name
 * and yields a Boolean. It skips the launch when the permission is already granted. Any other mode
 * takes an IntentSenderRequest and yields the raw ActivityResult. The mode must match the input
 * passed to launch.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

internal class SelectableResultContract(
    private val mode: Int
) : ActivityResultContract<Any, Any?>() {

    /**
     * The input is cast according to the mode, so passing the wrong input type throws a
     * ClassCastException.
     */
    override fun createIntent(context: Context, input: Any): Intent = when (mode) {
        0 -> {
            input as String
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input)
        }
        1 -> {
            input as String
            // The permission request carries a one-element array holding the single requested
            // permission.
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))
        }
        else -> {
            var request = input as IntentSenderRequest
            val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            val fillInIntent = request.fillInIntent
            if (fillInIntent != null) {
                val optionsBundle = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                if (optionsBundle != null) {
                    // Move the activity options from the fill-in intent to the request intent
                    intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", optionsBundle)
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    // When the fill-in intent carries this flag, the request is rebuilt from the
                    // intent sender and flags only. This drops the fill-in intent.
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        request = IntentSenderRequest.Builder(request.intentSender)
                            .setFlags(request.flagsValues, request.flagsMask)
                            .build()
                    }
                }
            }
            intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
            }
            intent
        }
    }

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any?>? = when (mode) {
        // Mode 0 never returns a synchronous result, so the picker is always launched.
        0 -> null
        1 -> checkPermissionGranted(context, input as String)
        else -> super.getSynchronousResult(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (mode) {
        // The chosen Uri is returned only on RESULT_OK. Cancellation or a missing intent yields
        // null.
        0 -> if (resultCode == Activity.RESULT_OK) intent?.data else null
        1 -> {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                false
            } else {
                // Yields true if any grant result is PERMISSION_GRANTED. A missing result array
                // yields false.
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    ?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
            }
        }
        else -> ActivityResult(resultCode, intent)
    }

    /**
     * Returns a synchronous true when the permission is already granted, so no dialog is shown.
     * Otherwise it returns null and the request is launched.
     */
    private fun checkPermissionGranted(context: Context, permission: String): SynchronousResult<Any?>? {
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else {
            null
        }
    }
}
