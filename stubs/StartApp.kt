// The README's start command: starts the stand-ins and launches the app in Robolectric from
// SplashActivity, as a phone would, then prints what each screen shows.
package stubs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.activityes.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() holds, for at most the given time. */
fun idleUntil(millis: Long = 30_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.yield()
    }
    return false
}

/** The texts that a view and its children show. */
fun shownText(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownText(view.getChildAt(it)) }
    else -> emptyList()
}

/** Launches SplashActivity and returns MainActivity once the splash hands over to it. */
fun launchApp(onSplash: (Activity) -> Unit = {}): MainActivity {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    onSplash(splash)
    check(idleUntil { app.peekNextStartedActivity() != null }) { "the splash never handed over" }
    return Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            firstInstallTime = System.currentTimeMillis(); lastUpdateTime = firstInstallTime
        }
        val price = StandIns.priceServer(File("stubs/price.xls"), File("target/resources.ap_"))
        val mail = StandIns.mailServer("user@mail.test" to "secret")
        val main = launchApp { splash ->
            idleUntil(3_000) { false }
            println("Splash: " + shownText(splash.window.decorView))
        }
        idleUntil(2_000) { false }
        println("Catalogue: ${MainActivity.priceItems.size} items, course ${MainActivity.curr_course}")
        println("Main: " + shownText(main.window.decorView))
        price.shutdown()
        mail.stop()
    }
}
