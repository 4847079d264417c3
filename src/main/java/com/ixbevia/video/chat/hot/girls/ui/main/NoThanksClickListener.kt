/*
 * Dialog button listener whose onClick does nothing.
 */
package com.ixbevia.video.chat.hot.girls.ui.main

import android.content.DialogInterface

object NoThanksClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
