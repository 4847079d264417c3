package app.notify

import android.content.Context
import java.lang.ref.WeakReference

/** The application context, stored by AndroidApplication. */
object ContextHolder {
    /**
     * A weak reference, so holding it never keeps the context alive.
     */
    var contextRef: WeakReference<Context>? = null
}
