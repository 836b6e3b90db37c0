/*
 * Launches the app from the splash against the local price server, or with no server, and checks
 * what MainActivity ends up holding and showing. sheet writes an .xls price sheet, and CATALOGUE
 * is the four rows that most tests serve. launchOnceOnTheErrorScreen is shared by the failure
 * cases.
 */
package com.solvidor.price

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.activityes.MainActivity
import java.io.File
import okhttp3.mockwebserver.MockWebServer
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import stubs.idleUntil
import stubs.launchApp
import stubs.shownText

/** A price sheet: a header row, then a row a line of group;article;stock;name;spec;cost;link. */
fun sheet(vararg rows: String): File {
    val wb = HSSFWorkbook()
    val s = wb.createSheet()
    (listOf("header") + rows).forEachIndexed { r, line ->
        val row = s.createRow(r)
        // Field c goes to column listOf(...)[c], so columns 3 and 7 stay empty; for example, the
        // cost 42.5 (field 5) lands in column 6. A line with more than seven fields throws.
        line.split(";").forEachIndexed { c, v ->
            val cell = row.createCell(listOf(0, 1, 2, 4, 5, 6, 8)[c])
            // Numeric text becomes a numeric cell and the rest becomes a string cell, so "0" is
            // stored as 0.0 and a trailing empty field as an empty string.
            v.toDoubleOrNull()?.let { cell.setCellValue(it) } ?: cell.setCellValue(v)
        }
    }
    return File.createTempFile("price", ".xls").apply { outputStream().use { wb.write(it) } }
}

/**
 * The trailing ';' makes split yield an empty link field. The last row's 92.5 is what the tests
 * expect as MainActivity.curr_course.
 */
val CATALOGUE = arrayOf(
    "LCD;LCD0001;1;Дисплей;Samsung A50;42.5;",
    "LCD;LCD0002;0;Дисплей;Redmi 9;18;https://test.pricelist.example/img/2.jpg",
    "АКБ;АКБ0001;1;Аккумулятор;iPhone 11;9.5;",
    "Other;ДИСК0002;1;Курс;USD;92.5;"
)

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var server: MockWebServer? = null

    @After
    fun stop() { server?.shutdown() }

    @Test
    fun splashLoadsTheSheetAndOpensTheCategories() {
        server = StandIns.priceServer(sheet(*CATALOGUE), File("none"))
        val main = launchApp()
        assertEquals("92.5", MainActivity.curr_course)
        assertEquals(4, MainActivity.priceItems.size)
        with(MainActivity.priceItems[1]) {
            assertEquals(listOf("LCD", "LCD0002", 0, "Дисплей", "Redmi 9", 18.0, "https://test.pricelist.example/img/2.jpg"),
                listOf(group, article, count, name, spec, cost, link))
        }
        assertTrue(shownText(main.window.decorView).contains("Дисплеи - LCD"))
    }

    @Test
    fun secondStartReusesTheSavedSheetWhenTheServerDateIsUnchanged() {
        server = StandIns.priceServer(sheet(*CATALOGUE), File("none"))
        launchApp()
        MainActivity.priceItems.clear()
        launchApp()
        // requestCount gives how many requests are recorded, so taking exactly that many never
        // blocks. Across both launches, only one of them may be a GET.
        val methods = List(server!!.requestCount) { server!!.takeRequest().method }
        assertEquals(1, methods.count { it == "GET" })
        assertEquals(4, MainActivity.priceItems.size)
    }

    /** Starts the app on no catalogue and checks that it opens MainActivity, once, on the error screen. */
    private fun launchOnceOnTheErrorScreen(): MainActivity {
        // priceItems is static and may still hold items loaded before this call, so it is emptied
        // first.
        MainActivity.priceItems.clear()
        val main = launchApp()
        assertTrue(main.shows("Нет связи с сервером прайса"))
        // launchApp has already taken the splash's intent, so another started activity within a
        // second means MainActivity was opened twice.
        assertFalse(idleUntil(1_000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        return main
    }

    @Test
    fun startWithTheServerUnreachableStillOpensMainWhoseTabsWorkWithNoCourse() {
        // With curr false and no course, the order total must still render as 0.0 ₽.
        MainActivity.curr_course = ""
        prefs.edit().putBoolean("curr", false).commit()
        val main = launchOnceOnTheErrorScreen()
        assertTrue(MainActivity.priceItems.isEmpty())
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_search
        assertTrue(main.shows("Ничего не найдено"))
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_order
        assertTrue(main.shows("Отправить заказ?\n0.0 ₽"))
    }

    @Test
    fun aFailedDownloadOpensMainOnceOnTheErrorScreen() {
        // HEAD still gets its default 200 reply with a date, and only the GET downloads get 500.
        server = StandIns.priceServer(sheet(*CATALOGUE), File("none"), downloadStatus = 500)
        launchOnceOnTheErrorScreen()
    }
}
