package app.call.ui

import android.content.DialogInterface

/** Closes the dialog whose button was pressed. */
object CancelClickListener : DialogInterface.OnClickListener {
    /**
     * The object holds no state, so one instance serves every dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
