/*
 * Shows a splash screen that decides whether the local price file can be reused or must be
 * downloaded again. It reads a date from the price URL and compares it with the date saved under
 * KEY_PRICE_DATE in the "SETTINGS" preferences. Download progress arrives as a flow, and each step
 * is shown in the splash text. Both paths build MainActivity.curr_course from the file, then open
 * the main screen and finish the splash.
 */
package com.solvidor.price.activityes

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.solvidor.price.R
import com.solvidor.price.databinding.ActivitySplashBinding
import com.solvidor.price.services.DownloadResult
import com.solvidor.price.services.ERROR
import com.solvidor.price.services.FILE_NAME
import com.solvidor.price.services.downloadPrice
import com.solvidor.price.services.getDateFromUrl
import com.solvidor.price.services.makePriceList
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    /**
     * Set in onCreate, so a null check is needed only if checkPriceData were called before it.
     */
    private var pref: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.supportActionBar?.hide()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        pref = this.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled if the
        // splash is destroyed before the check ends.
        lifecycleScope.launch {
            checkPriceData()
        }
        // The binding's root replaces the earlier layout, so the splash text that checkPriceData
        // updates is on the view actually shown.
        setContentView(binding.root)
    }

    // Reuses the local price file when the remote date matches the saved one, otherwise downloads it again.
    private suspend fun checkPriceData() {
        val edit = pref?.edit()
        val priceDate = getDateFromUrl("https://test.pricelist.example/data/prices.xls")
        val intent = Intent(applicationContext, MainActivity::class.java)
        val fileExist =
            File(filesDir.absolutePath, FILE_NAME).exists()
        // After an "error" result the main screen opens at once, with nothing compared or downloaded.
        if (priceDate == ERROR) return goToMainActivity(intent)
        // The local file is reused only when both the dates match and the file exists; a missing
        // file or a different saved date leads to a download.
        if (priceDate == pref?.getString(KEY_PRICE_DATE, "") && fileExist) {
            lifecycleScope.launch {
                binding.tvSplash.text = getString(R.string.make_price_list)
                MainActivity.curr_course = makePriceList(this@SplashActivity)
                goToMainActivity(intent)
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                // The child job collects the whole download flow, and join waits for the flow to
                // complete before the list is built.
                val job =
                    launch {
                        downloadPrice(this@SplashActivity).collect { result ->
                            withContext(Dispatchers.Main) {
                                when (result) {
                                    is DownloadResult.Progress -> {
                                        binding.tvSplash.text =
                                            getString(R.string.splash_messages, result.progress)
                                    }
                                    is DownloadResult.Error -> goToMainActivity(intent)
                                    // These results need no action here, because the code after
                                    // join builds the list.
                                    DownloadResult.Success, DownloadResult.HaveRecentFile,
                                    DownloadResult.NoInternet -> {
                                    }
                                }
                            }
                        }
                    }
                job.join()
                // A download error has already opened the main screen and finished the splash.
                if (isFinishing) return@launch
                // Views are touched only on the Main dispatcher, as the progress updates are.
                withContext(Dispatchers.Main) { binding.tvSplash.text = getString(R.string.make_price_list) }
                MainActivity.curr_course = makePriceList(this@SplashActivity)
                // The new date is stored only after a download has finished without error, so a
                // failed download is retried on the next launch.
                edit?.putString(KEY_PRICE_DATE, priceDate)
                edit?.apply()
                goToMainActivity(intent)
            }
        }
    }

    /**
     * Finishing right after starting keeps the splash out of the back stack.
     */
    fun goToMainActivity(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
