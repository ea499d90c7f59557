/*
 * Builds a coroutine dispatcher on the Android main looper whose handler posts asynchronous
 * messages where the platform allows, choosing by API level between a public factory, a hidden
 * constructor and a plain handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("MainThreadHandler")

package com.belretec.messenger.core

import kotlinx.coroutines.android.HandlerContext as MainHandlerImpl
import kotlinx.coroutines.android.HandlerDispatcher as MainHandler
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * [MainHandler] backed by the android main [Looper], or `null` when it cannot be created.
 */
@JvmField
val mainHandler: MainHandler? = try {
    MainHandlerImpl(createHandler(Looper.getMainLooper(), true))
} catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
    // Any failure, including reflection errors that createHandler lets through, leaves mainHandler
    // null instead of failing file initialization.
    null
}

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        return Handler(looper)
    }
    // From API 28 the static Handler.createAsync factory is looked up and called reflectively.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // For API 16 to 27 the async flag is passed as true to the three-argument constructor, and
    // only NoSuchMethodException is caught here.
    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true)
    } catch (@Suppress("TooGenericExceptionCaught") ignored: NoSuchMethodException) {
        // Without the (Looper, Handler.Callback, boolean) constructor, fall back to a regular handler.
        Handler(looper)
    }
}
