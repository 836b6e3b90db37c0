/*
 * Drives the settings tab of MainActivity: saving the mail login against the local mail server,
 * toggling password visibility and choosing the currency. settings() opens the tab, and save()
 * fills the fields and returns the toast raised by the save button. prefs then reads what the app
 * stored.
 */
package com.solvidor.price

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.activityes.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.MailStandIn
import stubs.StandIns

fun settings(main: MainActivity = mainWith()): MainActivity = main.apply {
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
    shows("Сохранить")
}

fun MainActivity.save(email: String, pass: String): String? {
    findViewById<EditText>(R.id.txtEmail).setText(email)
    findViewById<EditText>(R.id.txtPass).setText(pass)
    // Clears the toasts Robolectric has recorded, so only toasts raised by this click remain when
    // the result is read.
    ShadowToast.reset()
    findViewById<Button>(R.id.btnSave).performClick()
    return toast()
}

/**
 * This is a getter rather than a stored value, so each read calls getSharedPreferences again.
 */
val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0)

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private var mail: MailStandIn? = null

    @After
    fun stop() { mail?.stop() }

    @Test
    fun aRightLoginIsCheckedByATestMailAndSaved() {
        mail = StandIns.mailServer("user@mail.test" to "secret")
        assertEquals("Почта проверена и сохранена", settings().save("user@mail.test", "secret"))
        // Exactly one check mail must reach GreenMail, and its single recipient is set by the app,
        // not by the login address.
        assertEquals("orders@shop.example", mail!!.greenMail.receivedMessages.single().allRecipients.single().toString())
        assertEquals("user@mail.test", prefs.getString("email", null))
        assertEquals("secret", prefs.getString("pass", null))
    }

    @Test
    fun aWrongPasswordIsNotSaved() {
        mail = StandIns.mailServer("user@mail.test" to "secret")
        assertEquals("Неверная почта или пароль", settings().save("user@mail.test", "wrong"))
        assertNull(prefs.getString("pass", null))
    }

    @Test
    fun aMalformedAddressOrAnEmptyFieldIsRefused() {
        val main = settings()
        assertEquals("Неверный формат почты", main.save("user@shop", "secret"))
        // The address is well formed here, so the empty password alone causes the refusal, and
        // neither call may store the email.
        assertEquals("Заполните почту и пароль", main.save("user@mail.test", ""))
        assertNull(prefs.getString("email", null))
    }

    @Test
    fun theEyeShowsAndHidesThePassword() {
        val main = settings()
        val pass = main.findViewById<EditText>(R.id.txtPass)
        // The toggle must be reversible: two eye clicks bring the input type back to its starting
        // value.
        assertEquals(0x81, pass.inputType)
        main.findViewById<android.view.View>(R.id.btnEye).performClick()
        assertEquals(0x01, pass.inputType)
        main.findViewById<android.view.View>(R.id.btnEye).performClick()
        assertEquals(0x81, pass.inputType)
    }

    @Test
    fun theCurrencyButtonsSaveTheChoiceThatTheScreenThenShows() {
        settings().findViewById<RadioButton>(R.id.btnRub).performClick()
        // getBoolean defaults to true here, so reading false proves that the rouble choice was
        // written.
        assertFalse(prefs.getBoolean("curr", true))
        // A fresh MainActivity can show the choice only by reading it back from prefs, not from
        // the first activity's views.
        val again = settings(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(again.findViewById<RadioButton>(R.id.btnRub).isChecked)
        assertTrue(again.shows("Курс: 92.5 ₽ за $"))
    }
}
