/*
 * Drives MainActivity against the local price server to check when it offers an app update and how
 * it copes with no catalogue. serverWithApk backdates the install and update times and serves an
 * APK created just now. Each test keeps its server in a field so that stop() shuts it down before
 * the next test binds port 443 again.
 */
package com.solvidor.price

import android.content.Intent
import android.widget.Button
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.dialogs.UpdateDialog
import java.io.File
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import stubs.idleUntil

/**
 * One day in milliseconds, 24 × 3,600,000, used to turn the day offsets into epoch times.
 */
const val DAY = 86_400_000L

/** The price server with an APK dated now, the app installed and last updated the given days ago. */
fun serverWithApk(installedDaysAgo: Long, updatedDaysAgo: Long, dated: Boolean = true): MockWebServer {
    val app = RuntimeEnvironment.getApplication()
    // A negative offset puts the time in the future: updatedDaysAgo = -1 sets lastUpdateTime a day
    // after now, which is later than the APK.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
        firstInstallTime = System.currentTimeMillis() - installedDaysAgo * DAY
        lastUpdateTime = System.currentTimeMillis() - updatedDaysAgo * DAY
    }
    // The temp APK's modification time is now, and the server sends that time as Last-Modified
    // unless dated is false.
    return StandIns.priceServer(sheet(*CATALOGUE), File.createTempFile("Price", ".apk"), dated = dated)
}

/**
 * Null both when no update dialog is attached and when more than one is.
 */
fun MainActivity.updateDialog() = supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().singleOrNull()

@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private var server: MockWebServer? = null

    @After
    fun stop() {
        server?.shutdown()
        // One test installs a crash collector on this thread, and clearing the handler here keeps
        // it from staying on the thread after that test.
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun anApkNewerThanInstallAndUpdateOffersItsLink() {
        server = serverWithApk(installedDaysAgo = 30, updatedDaysAgo = 2)
        val main = mainWith()
        assertTrue(idleUntil(10_000) { main.updateDialog() != null })
        main.updateDialog()!!.dialog!!.findViewById<Button>(R.id.updateYes).performClick()
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://test.updates.example/data/Price.apk", view.dataString)
        main.updateDialog()!!.dialog!!.findViewById<Button>(R.id.updateNo).performClick()
        assertTrue(idleUntil(5_000) { main.updateDialog() == null })
    }

    @Test
    fun anApkOlderThanTheUpdateOffersNothing() {
        server = serverWithApk(installedDaysAgo = 30, updatedDaysAgo = -1)
        val main = mainWith()
        // Waiting for the first request makes the 1-second check below run after the app has asked
        // the server. The Boolean result is ignored.
        idleUntil(2_000) { server!!.requestCount > 0 }
        assertFalse(idleUntil(1_000) { main.updateDialog() != null })
    }

    @Test
    fun anApkWithoutADateOffersNothingAndCrashesNothing() {
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        server = serverWithApk(installedDaysAgo = 30, updatedDaysAgo = 2, dated = false)
        val main = mainWith()
        idleUntil(2_000) { server!!.requestCount > 0 }
        assertFalse(idleUntil(1_000) { main.updateDialog() != null })
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun offlineWithNoCatalogueShowsTheErrorScreenWhoseReloadReturnsHomeOnceTheServerAnswers() {
        val main = mainWith(items = listOf())
        assertTrue(main.shows("Нет связи с сервером прайса"))
        assertEquals(null, main.updateDialog())
        main.findViewById<Button>(R.id.btnReload).performClick()
        // With no server, the reload must leave the error screen up: idleUntil returns false
        // because the button is still there after 2 seconds.
        assertFalse(idleUntil(2_000) { main.findViewById<Button>(R.id.btnReload) == null })
        server = StandIns.priceServer(sheet(*CATALOGUE), File("none"))
        main.findViewById<Button>(R.id.btnReload).performClick()
        assertTrue(main.shows("Дисплеи - LCD"))
        // Four items counts the course row too, and 92.5 is the cost in CATALOGUE's last row.
        assertTrue(idleUntil(10_000) { MainActivity.priceItems.size == 4 })
        assertEquals("92.5", MainActivity.curr_course)
    }
}
