/*
 * Checks runtime permissions and reports the results to the activity, which also serves as the
 * callback. requestPermissionsIfNeeded either reports granted at once or asks the platform. The
 * platform's answer counts only once the activity forwards it to onRequestPermissionsResult.
 */
package app.notify

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionHelper(var activity: Activity) {
    interface PermissionCallback {
        fun onPermissionsGranted(requestCode: Int)
        fun onPermissionsDenied(requestCode: Int)
    }

    /**
     * The cast throws ClassCastException at construction unless activity implements
     * PermissionCallback; reassigning activity later does not change callback.
     */
    var callback: PermissionCallback? = activity as PermissionCallback

    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK
        )
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults, delivered when the request is interrupted, counts as denied, as
        // does any single refusal; for example, [GRANTED, DENIED] denies.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback?.onPermissionsGranted(requestCode)
        } else {
            callback?.onPermissionsDenied(requestCode)
        }
    }

    fun requestPermissionsIfNeeded(permissions: Array<String>, requestCode: Int) {
        // Below Android M every permission counts as granted at install time
        val needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // Example: on API 30 with every permission already granted, onPermissionsGranted fires
        // synchronously and no dialog appears.
        if (!needed) {
            callback?.onPermissionsGranted(requestCode)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(permissions, requestCode)
            }
        }
    }
}
