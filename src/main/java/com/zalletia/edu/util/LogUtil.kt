/*
 * Sends messages to android.util.Log under one tag, framing each between START and END lines.
 * Every call checks DEBUG first, and since DEBUG is false, nothing is logged as the code stands.
 */
@file:JvmName("LogUtil")
package com.zalletia.edu.util

import android.util.Log

const val TAG: String = "---vole----"
private val DEBUG = false

private val LOG_FORMAT = "-----------------------------START----------------------------- \n\r  %s \n\r------------------------------ END ---------------------------- \n\r"

fun isDebug(): Boolean = DEBUG

fun getLogFormat(): String = LOG_FORMAT

fun logDebug(msg: String) {
    if (isDebug()) {
        Log.d(TAG, String.format(LOG_FORMAT, msg))
    }
}

fun logError(msg: String) {
    if (isDebug()) {
        Log.e(TAG, String.format(LOG_FORMAT, msg))
    }
}

/**
 * A null message is logged as the bare text "null", without the frame.
 */
fun logInfo(msg: String?) {
    if (isDebug().not()) return
    if (msg != null) {
        Log.i(TAG, String.format(LOG_FORMAT, msg))
    } else {
        Log.i(TAG, "null")
    }

}
