/*
 * Forwards warnings to Android's Log with the caller's tag and message.
 */
package com.garsano.vpn.util

import android.util.Log

object VizoLogger {

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
