/*
 * Downloads a price spreadsheet over HTTP, stores it in the app's files directory, and parses its
 * first sheet into the shared MainActivity.priceItems list that the search functions then filter.
 * Whether to download is decided by comparing the server's Last-Modified header text with the text
 * saved under "updateTime" in the "Prefs" preferences. The same header, read as an RFC 1123 date,
 * decides whether a newer installer exists. downloadPrice reports its stages as DownloadResult
 * values through a Flow and rebuilds the list only after the whole file is written.
 */
package com.solvidor.price.services

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.R
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.entities.Price
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.apache.poi.ss.usermodel.WorkbookFactory

const val FILE_NAME = "Solvidor.xls"
const val PRICE_URL = "https://test.pricelist.example/data/price.xls"
const val APP_URL = "https://test.pricelist.example/data/Price.apk"
const val ERROR = "error"
const val COURSE = "ДИСК0002" // Артикул строки, цена которой задаёт курс

/**
 * Sends a HEAD request so only headers are fetched. Any failure, a non-success status included,
 * becomes the ERROR marker, which callers treat as having no connection.
 */
suspend fun getDateFromUrl(url: String): String {
    return withContext(Dispatchers.IO) {
        return@withContext try {
            val request = Request.Builder().url(url).head().build()
            val response = OkHttpClient.Builder().build().newCall(request).execute()
            if (response.isSuccessful)
                response.header("Last-Modified").toString()
            else
                throw Exception(ERROR)
        } catch (e: Exception) {
            ERROR
        }
    }
}

/**
 * The comparison is plain string equality, so any change in the header text triggers a download,
 * not only a later date.
 */
fun downloadPrice(context: Context): Flow<DownloadResult> = flow {
    val dateAsText = getDateFromUrl(PRICE_URL)
    if (dateAsText != ERROR) {
        val pref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        // The default only matters before the first successful download; any header text that
        // differs from it forces that download.
        val date = pref.getString("updateTime", "Mon, 01 Jan 2001 00:00:00 GMT")
        // Проверка даты обновления файла
        if (dateAsText != date) {
            var outputStream: FileOutputStream? = null
            var response: Response? = null
            try {
                val request = Request.Builder().url(PRICE_URL).build()
                response = OkHttpClient.Builder().build().newCall(request).execute()
                if (response.isSuccessful) {
                    val inputStream =
                        response.body?.byteStream() ?: error("Body is null")
                    outputStream = FileOutputStream(
                        File(
                            context.filesDir.absolutePath,
                            FILE_NAME
                        )
                    )
                    // Обновление ProgressBar
                    var dataCount: Long = 0
                    val totalCount = response.body?.contentLength() ?: error("BodyLength is null")
                    while (true) {
                        val data = inputStream.read()
                        if (data == -1)
                            break
                        // Progress is a whole percent computed before each byte is written. With
                        // totalCount 200, the byte at index 100 emits 100*100/200 = 50, and the
                        // last byte emits 199*100/200 = 99.
                        emit(DownloadResult.Progress(dataCount++ * 100 / totalCount))
                        outputStream.write(data)
                    }
                    // Создание нового списка прайслиста
                    makePriceList(context)
                    // Сохранение даты файла
                    val edit = pref.edit()
                    // The date is saved only after the loop and the parse, so a download that
                    // throws earlier leaves the old date, and the next call tries again.
                    edit.putString("updateTime", dateAsText).apply()
                    emit(DownloadResult.Success)
                } else
                    throw Exception(ERROR)
            } catch (e: Exception) {
                // A non-success status is thrown above so it ends up here as Error rather than
                // NoInternet, because the HEAD request already succeeded.
                emit(DownloadResult.Error(e))
            } finally {
                // The output stream and the response with its input stream are closed on success
                // and on error.
                outputStream?.close()
                response?.close()
            }
        } else
            emit(DownloadResult.HaveRecentFile)
    } else
        emit(DownloadResult.NoInternet)
}.flowOn(Dispatchers.IO)

/**
 * Returns true only when the installer's Last-Modified is later than both the first-install and
 * the last-update time of the running package, all compared in epoch milliseconds.
 */
suspend fun newApp(context: Context): Boolean {
    // Получение даты установки и обновления текущего приложения
    val formatter = DateTimeFormatter.RFC_1123_DATE_TIME
    val installTime =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    val updateTime =
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    // Получение даты обновления установочного файла по его url
    val dateAsText = getDateFromUrl(APP_URL)
    if (dateAsText == ERROR) return false
    // Преобразование дат в миллисекунды
    // A missing Last-Modified comes as the text "null", which is no date: no update is offered.
    val appDate = try {
        // The header is read as a local date-time fixed to UTC, and its seconds are scaled to
        // match the millisecond package times. For example, "Mon, 01 Jan 2001 00:00:00 GMT" gives
        // 978307200000.
        LocalDateTime.parse(dateAsText, formatter).toEpochSecond(ZoneOffset.UTC) * 1000
    } catch (e: DateTimeParseException) {
        return false
    }
    val needInstallTime = appDate - installTime
    val needUpdateTime = appDate - updateTime
    // The comparison is strict, so an installer dated the same millisecond as the install is not
    // offered.
    return needInstallTime > 0 && needUpdateTime > 0
}

/**
 * An empty category matches every group. An empty searchText matches every item, because every
 * string contains "". If an exception is thrown, it is logged and the matches gathered so far are
 * returned.
 */
suspend fun searchInPrice(searchText: String, category: String): List<Price> {
    return withContext(Dispatchers.IO) {
        val list = ArrayList<Price>()
        try {
            for (item in MainActivity.priceItems) {
                if (category == "" || item.group == category)
                    // `or` does not short-circuit, so all three fields are checked for every item;
                    // the result is the same as with ||.
                    if (item.name.contains(searchText, true) or
                        item.spec.contains(searchText, true) or
                        item.article.contains(searchText, true)
                    )
                        list.add(item)
            }
        } catch (e: Exception) {
            Log.d("mylog", e.toString())
        }
        return@withContext list
    }
}

/**
 * Always returns a new list, so later clears of the shared list do not empty what the caller
 * holds.
 */
suspend fun searchByCategory(category: String): List<Price> {
    return withContext(Dispatchers.IO) {
        val list = ArrayList<Price>()
        try {
            if (category == "")
                list.addAll(MainActivity.priceItems)
            else {
                for (item in MainActivity.priceItems)
                    if (item.group == category)
                        list.add(item)
            }
        } catch (e: Exception) {
            Log.d("mylog", e.toString())
        }
        return@withContext list
    }
}

/**
 * Clears and refills the shared list, one item per row after the header row. Returns the text of
 * column 6 from the row whose column 1 equals COURSE, or "1.0" when there is no such row. A
 * failure is only logged, and the list then keeps the rows added before it.
 */
suspend fun makePriceList(context: Context): String {
    var course = "1.0"
    withContext(Dispatchers.IO) {
        if (MainActivity.priceItems.isNotEmpty())
            MainActivity.priceItems.clear()
        val dirPath = context.filesDir.absolutePath
        try {
            val inputStream =
                FileInputStream(File(dirPath, FILE_NAME))
            val wb = inputStream.use { WorkbookFactory.create(it) }
            val sheet = wb.getSheetAt(0)
            // Copying the rows into a list lets the header row be dropped by index.
            val sheetList = sheet.toMutableList()
            sheetList.removeAt(0)
            for (row in sheetList) {
                val image = row.getCell(2)
                if (row.getCell(1).toString() == COURSE)
                    course = row.getCell(6).toString()
                MainActivity.priceItems.add(
                    Price(
                        row.getCell(0).toString(),
                        row.getCell(1).toString(),
                        if (image.toString() == "0.0") 0 else 1,
                        row.getCell(4).toString(),
                        row.getCell(5).toString(),
                        row.getCell(6).toString().toDouble(),
                        row.getCell(8).toString()
                    )
                )
            }
            inputStream.close()
        } catch (e: Exception) {
            Log.d("mylog", e.toString())
        }
    }
    // The course is returned as the cell's printed text, not as a number.
    return course
}

/**
 * Асинхронная задача, запускаемая в данном CoroutineScope
 * @param onPreExecute Действия для выполнения перед задачей. Выполняется в контексте scope
 * @param doInBackground Действия в потоке выполнения задачи. Выполняется в потоке [Dispatchers.IO]
 * @param onPostExecute Действия после выполнения задачи. Выполняется в контексте scope
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    // This runs only if doInBackground returns normally. An exception there, or cancelling the job
    // first, skips it.
    onPostExecute(result)
}

fun showBadge(context: Context, bottomNavigationView: BottomNavigationView, value: String) {
    val itemView = bottomNavigationView.findViewById<BottomNavigationItemView>(R.id.navigation_order)
    // Removing any earlier badge first means repeated calls replace the text instead of stacking
    // badge views.
    removeBadge(bottomNavigationView)
    // With attachToRoot set to true, inflate returns itemView itself, so the lookup below finds
    // tvBadge inside the item.
    val badge = LayoutInflater.from(context).inflate(R.layout.badge_text, itemView, true)
    val tvBadge = badge.findViewById<TextView>(R.id.tvBadge)
    tvBadge.text = value
}

fun removeBadge(bottomNavigationView: BottomNavigationView) {
    val itemView = bottomNavigationView.findViewById<BottomNavigationItemView>(R.id.navigation_order)
    // A third child is taken to be the badge that showBadge appended, at index 2.
    if (itemView.childCount == 3)
        itemView.removeViewAt(2)
}
