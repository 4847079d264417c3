// Stand-in for Anko's AnkoInternals (Anko is served by no registry here): intents with typed extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, v) in params) {
            // Anko throws AnkoException for arrays not of CharSequence, String or Parcelable and
            // for other types; here such arrays pass as Serializable, others raise
            // IllegalArgumentException.
            when (v) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, v)
                is Long -> intent.putExtra(key, v)
                is CharSequence -> intent.putExtra(key, v)
                is Float -> intent.putExtra(key, v)
                is Double -> intent.putExtra(key, v)
                is Char -> intent.putExtra(key, v)
                is Short -> intent.putExtra(key, v)
                is Boolean -> intent.putExtra(key, v)
                is Byte -> intent.putExtra(key, v)
                is Bundle -> intent.putExtra(key, v)
                is Parcelable -> intent.putExtra(key, v)
                is Serializable -> intent.putExtra(key, v) // also arrays of any kind
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${v.javaClass.name}")
            }
        }
        return intent
    }
}
