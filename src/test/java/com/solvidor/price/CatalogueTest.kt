/*
 * Robolectric tests that drive MainActivity's home, search and item-card screens over a fixed
 * three-item catalogue. mainWith writes the static catalogue, course and currency preference
 * before the activity is built, because HomeFragment downloads only when priceItems is empty.
 * shows waits for a text to appear, searchDisplays opens the first category label, and row picks a
 * list row by its text. The tests cover category filtering, phrase search and its messages,
 * buying, the item card, and rouble prices.
 */
package com.solvidor.price

import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.solvidor.model.SharedModel
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.entities.Price
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.idleUntil
import stubs.shownText

/**
 * Two items in group LCD, one elsewhere. The second LCD item has count 0, which the tests expect
 * to be shown as out of stock and totalled as zero.
 */
val ITEMS = listOf(
    Price("LCD", "LCD0001", 1, "Дисплей", "Samsung A50", 42.5, ""),
    Price("LCD", "LCD0002", 0, "Дисплей", "Redmi 9", 18.0, ""),
    Price("АКБ", "АКБ0001", 1, "Аккумулятор", "iPhone 11", 9.5, "")
)

/** MainActivity on a catalogue that the test makes, with the price server unreachable. */
fun mainWith(items: List<Price> = ITEMS, rub: Boolean = false): MainActivity {
    // Each item is copied, so changes to count in the app leave ITEMS intact for the equality
    // checks below.
    MainActivity.priceItems = items.map { it.copy() }.toMutableList()
    // With rub true, the first item shows 42.5 × 92.5 = 3931.25 roubles.
    MainActivity.curr_course = "92.5"
    // The "curr" preference holds the opposite of rub, so false selects roubles.
    prefs.edit().putBoolean("curr", !rub).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Yields whether any text collected by shownText from the window contained text within the
 * idleUntil limit of 10_000.
 */
fun MainActivity.shows(text: String) = idleUntil(10_000) { shownText(window.decorView).any { text in it } }

/** Opens the search screen from the home screen's first label, "Дисплеи - LCD". */
fun MainActivity.searchDisplays() {
    shadowOf(findViewById<ListView>(R.id.lstStart)).performItemClick(0)
    shows("Samsung A50")
}

/**
 * Falls back to rcOrder when the search list is absent. first throws NoSuchElementException when
 * no visible row contains the text.
 */
fun MainActivity.row(text: String) = (findViewById(R.id.rcView) ?: findViewById<RecyclerView>(R.id.rcOrder)).let { rc ->
    (0 until rc.childCount).map { rc.getChildAt(it) }.first { shownText(it).contains(text) }
}

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @Test
    fun categoryLabelListsOnlyItsGroups() {
        val main = mainWith()
        main.searchDisplays()
        assertTrue(main.shows("Redmi 9"))
        assertTrue(main.shows("Нет в наличии"))
        assertFalse(shownText(main.window.decorView).contains("iPhone 11"))
    }

    @Test
    fun phraseFindsByNameSpecOrArticleInAnyCaseAndSaysWhenItCannot() {
        val main = mainWith()
        main.searchDisplays()
        val input = main.findViewById<TextView>(R.id.tvInput)
        val info = main.findViewById<TextView>(R.id.tvInfo)
        input.text = "REDMI"
        // Upper-case "REDMI" must match exactly one LCD row, so matching ignores case.
        assertTrue(idleUntil(5_000) { main.findViewById<RecyclerView>(R.id.rcView).adapter!!.itemCount == 1 })
        assertTrue(main.shows("Redmi 9"))
        input.text = "lcd0001"
        assertTrue(main.shows("Samsung A50"))
        // The first LCD item has count 1, so its row must not carry the out-of-stock text.
        assertFalse(shownText(main.row("Samsung A50")).contains("Нет в наличии"))
        input.text = "дисплей"
        assertTrue(idleUntil(5_000) { main.findViewById<RecyclerView>(R.id.rcView).adapter!!.itemCount == 2 })
        input.text = "ip"
        // Two characters are under the three-character minimum, so the list empties and tvInfo
        // shows the short-phrase message.
        assertTrue(idleUntil(5_000) { info.text == "Введите не меньше трёх символов" })
        input.text = "iPhone"
        assertTrue(idleUntil(5_000) { info.text == "Ничего не найдено, измените фразу поиска" })
    }

    @Test
    fun buyingPutsACopyIntoTheCartShowsTheBadgeAndDisablesTheButton() {
        val main = mainWith()
        main.searchDisplays()
        main.row("Redmi 9").findViewById<Button>(R.id.btnBuy).performClick()
        main.shows("1")
        val cart = ViewModelProvider(main).get(SharedModel::class.java).priceItem.value!!
        // Data-class equality compares every field, so the cart entry must match ITEMS[1] in all
        // fields, count included.
        assertEquals(listOf(ITEMS[1]), cart)
        assertEquals("1", main.findViewById<TextView>(R.id.tvBadge).text)
        assertFalse(main.row("Redmi 9").findViewById<Button>(R.id.btnBuy).isEnabled)
        assertTrue(main.row("Samsung A50").findViewById<Button>(R.id.btnBuy).isEnabled)
    }

    @Test
    fun itemCardShowsNameAndSpecAndItsButtonBuysThatItem() {
        val main = mainWith()
        main.searchDisplays()
        main.row("Redmi 9").performClick()
        assertTrue(main.shows("Дисплей"))
        assertEquals("Redmi 9", main.findViewById<TextView>(R.id.txtShowSpec).text)
        main.findViewById<Button>(R.id.btnToCart).performClick()
        assertEquals(listOf(ITEMS[1]), ViewModelProvider(main).get(SharedModel::class.java).priceItem.value)
        assertEquals("1", main.findViewById<TextView>(R.id.tvBadge).text)
    }

    @Test
    fun pricesShowInRoublesTimesTheCourseWhenTheSettingSaysSo() {
        val main = mainWith(rub = true)
        main.searchDisplays()
        assertTrue(main.shows("3931.25 ₽"))
    }
}
