/*
 * Robolectric tests for the order tab. orderOf buys the named items on the search screen, switches
 * the bottom navigation to the order tab and waits for the send button. total, cartRows and
 * deleteDialog read the tab's state, and pass advances the main looper clock so delayed deletions
 * run. Mail tests start a server with StandIns.mailServer and write the email and password
 * preferences. They then check the toast and the messages the server received, and stop stops the
 * server after each test.
 */
package com.solvidor.price

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.dialogs.DeleteDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.MailStandIn
import stubs.StandIns
import stubs.idleUntil

/** MainActivity with the given items bought on the search screen, showing the order tab. */
fun orderOf(vararg spec: String, rub: Boolean = false): MainActivity {
    val main = mainWith(rub = rub)
    main.searchDisplays()
    for (s in spec) main.row(s).findViewById<Button>(R.id.btnBuy).performClick()
    // Setting selectedItemId switches tabs as a tap on the order item would.
    main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_order
    main.shows("Отправить заказ?")
    return main
}

/**
 * The send button's text carries the total, e.g. "Отправить заказ?\n42.5 $".
 */
fun MainActivity.total() = findViewById<Button>(R.id.btnSendOrder).text.toString()
fun MainActivity.cartRows() = findViewById<RecyclerView>(R.id.rcOrder).adapter!!.itemCount
/**
 * single() throws unless exactly one DeleteDialog fragment is present.
 */
fun MainActivity.deleteDialog() = supportFragmentManager.fragments.filterIsInstance<DeleteDialog>().single().dialog!!

/**
 * Advances the paused main looper by millis and runs every task due in that time, such as a delete
 * countdown.
 */
fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun mailSettings(email: String, pass: String) =
    prefs.edit().putString("email", email).putString("pass", pass).commit()

/**
 * Waits up to the 10_000 limit for any toast and returns the latest text, which is null only if
 * none appeared.
 */
fun toast() = idleUntil(10_000) { ShadowToast.getTextOfLatestToast() != null }.let { ShadowToast.getTextOfLatestToast() }

@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * Null unless a test starts a mail server, so stop has nothing to do for the other tests.
     */
    private var mail: MailStandIn? = null

    @After
    fun stop() { mail?.stop() }

    @Test
    fun rowsShowTheItemsAndPlusMinusKeepTheCountWithinOneToFifteen() {
        val main = orderOf("Samsung A50", "Redmi 9")
        assertTrue(main.shows("Samsung A50") && main.shows("Redmi 9"))
        // The expected total is 1 × 42.5 + 0 × 18.0 = 42.5, since the second item was bought with
        // count 0.
        assertEquals("Отправить заказ?\n42.5 $", main.total())
        val row = main.row("Samsung A50")
        // Twenty taps still end at 15, so the count is capped; the total then expects 15 × 42.5 =
        // 637.5.
        repeat(20) { row.findViewById<View>(R.id.btnPlus).performClick() }
        pass(100)
        assertEquals("15", main.row("Samsung A50").findViewById<TextView>(R.id.tvCartKolvo).text)
        assertEquals("Отправить заказ?\n637.5 $", main.total())
        repeat(20) { main.row("Samsung A50").findViewById<View>(R.id.btnMinus).performClick() }
        pass(100)
        assertEquals("1", main.row("Samsung A50").findViewById<TextView>(R.id.tvCartKolvo).text)
    }

    @Test
    fun totalIsInRoublesTimesTheCourseWhenTheSettingSaysSo() {
        // The same 42.5 × 92.5 = 3931.25 that a catalogue row shows appears here as 3931.3,
        // rounded to one decimal.
        assertEquals("Отправить заказ?\n3931.3 ₽", orderOf("Samsung A50", rub = true).total())
    }

    @Test
    fun deleteRemovesTheRowAfterTheCountdownUnlessItsButtonIsTapped() {
        val main = orderOf("Samsung A50", "Redmi 9")
        main.row("Samsung A50").findViewById<View>(R.id.btnDelete).performClick()
        // Half a second into the countdown, tapping btnYes keeps the row, and after 3 s both rows
        // are still there.
        pass(500)
        main.deleteDialog().findViewById<Button>(R.id.btnYes).performClick()
        pass(3000)
        assertEquals(2, main.cartRows())
        main.row("Samsung A50").findViewById<View>(R.id.btnDelete).performClick()
        pass(3000)
        assertEquals(1, main.cartRows())
        // One row remains, so the badge reads 1; after the last removal, the badge view is gone
        // and findViewById returns null.
        assertEquals("1", main.findViewById<TextView>(R.id.tvBadge).text)
        main.row("Redmi 9").findViewById<View>(R.id.btnDelete).performClick()
        pass(3000)
        assertEquals(0, main.cartRows())
        assertNull(main.findViewById<TextView>(R.id.tvBadge))
    }

    @Test
    fun sendingDeliversTheOrderThenEmptiesTheCart() {
        mail = StandIns.mailServer("user@mail.test" to "secret")
        mailSettings("user@mail.test", "secret")
        val main = orderOf("Samsung A50")
        main.findViewById<Button>(R.id.btnSendOrder).performClick()
        assertEquals("Заказ отправлен", toast())
        val sent = mail!!.greenMail.receivedMessages.single()
        // The subject is the total after "Order : ", and the body lists the article and count
        // between bars.
        assertEquals("Order : 42.5", sent.subject)
        assertTrue((sent.content as String).contains("|LCD0001| |1|"))
        assertEquals(0, main.cartRows())
    }

    @Test
    fun sendingIsRefusedWithoutMailSettingsOrWithAnEmptyCart() {
        mail = StandIns.mailServer("user@mail.test" to "secret")
        val main = orderOf("Samsung A50")
        main.findViewById<Button>(R.id.btnSendOrder).performClick()
        assertEquals("Укажите почту и пароль в настройках", toast())
        mailSettings("user@mail.test", "secret")
        // orderOf() with no names buys nothing, giving a new activity with an empty cart while the
        // saved mail settings stay in the preferences.
        val empty = orderOf()
        empty.findViewById<Button>(R.id.btnSendOrder).performClick()
        // The toast is read without waiting, so the test expects the click itself to show the
        // empty-cart message.
        assertEquals("Корзина пуста", ShadowToast.getTextOfLatestToast())
        assertEquals(0, mail!!.greenMail.receivedMessages.size)
    }

    @Test
    fun aWrongPasswordOrAServerWithoutTheSendersNameShowsAnError() {
        mail = StandIns.mailServer("user@mail.test" to "secret", "user@other.test" to "secret")
        mailSettings("user@mail.test", "wrong")
        orderOf("Samsung A50").findViewById<Button>(R.id.btnSendOrder).performClick()
        assertEquals("Ошибка.Проверьте логин и пароль", toast())
        // Clearing the recorded toast makes the next toast() wait for a new message instead of
        // returning the previous one.
        ShadowToast.reset()
        // smtp.other.test reaches the stand-in, whose certificate names only smtp.mail.test
        mailSettings("user@other.test", "secret")
        orderOf("Samsung A50").findViewById<Button>(R.id.btnSendOrder).performClick()
        assertEquals("Ошибка отправки", toast())
        // Neither the wrong password nor the second account's attempt may deliver a message.
        assertEquals(0, mail!!.greenMail.receivedMessages.size)
    }
}
