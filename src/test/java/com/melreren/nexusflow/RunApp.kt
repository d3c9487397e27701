/*
 * Drives one launch through AppTest with the tour left unfinished and makes no assertions about
 * the UI. The GraphicsMode NATIVE annotation makes Robolectric render real pixels, which the
 * screenshot needs.
 */
package com.melreren.nexusflow

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (surefire's default patterns leave it out): starts MainActivity
 * as on a fresh install, waits for the screen after the splash (or -Dscreen=<a text on it>), prints what
 * the registration gave and saves the screen as target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp : AppTest() {
    @Test
    fun start() {
        launch(System.getProperty("screen") ?: "Welcome to NexusFlow", tourDone = false)
        // runCatching swallows the timeout, so a failed registration is still printed and the
        // screenshot is still taken.
        runCatching { rule.waitUntil(5_000) { prefs.isLoggedIn } }
        println("Logged in: ${prefs.isLoggedIn}, user id: ${prefs.userId}")
        scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap matches the decor view's size, so it captures the whole window.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // PixelCopy finishes asynchronously, and its callback is posted to the main looper;
            // the idle call at the end runs it so the file is written before the test returns.
            PixelCopy.request(activity.window, bitmap, {
                File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }, Handler(Looper.getMainLooper()))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
