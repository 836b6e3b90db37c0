/*
 * Hosts the app's bottom-navigation screens and keeps process-wide state in its companion object.
 * onCreate inflates the layout, hides the action bar, wires the navigation controller, loads the
 * "SETTINGS" preferences, and then launches a coroutine that may show UpdateDialog.
 */
package com.solvidor.price.activityes

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.R
import com.solvidor.price.databinding.ActivityMainBinding
import com.solvidor.price.dialogs.UpdateDialog
import com.solvidor.price.entities.Price
import com.solvidor.price.services.newApp
import kotlinx.coroutines.launch

/**
 * Preferences key of the saved date of the price sheet.
 */
const val KEY_PRICE_DATE: String = "priceData"

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

     /**
      * Companion fields are shared by every MainActivity instance and outlive each one; pref stays
      * null until onCreate assigns it.
      */
     companion object {
        var pref: SharedPreferences? = null
         var curr_course = ""
         /** curr_course as a factor; 1.0, as makePriceList gives with no course row, while none is loaded. */
         val course: Double get() = curr_course.toDoubleOrNull() ?: 1.0
         var priceItems: MutableList<Price> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.hide()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        val navView: BottomNavigationView = binding.navView

        // This lookup must follow setContentView, because the nav host view only exists once the
        // layout is set.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Передаем каждый идентификатор меню как множество идентификаторов, так как каждое
        // меню должно считаться конечным пунктом назначения.
        val appBarConfiguration = AppBarConfiguration.Builder(
                setOf(
                        R.id.navigation_search, R.id.navigation_order, R.id.navigation_settings
                )
        )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
                .build()

        // Any code reading MainActivity.pref before this line sees null.
        pref = getSharedPreferences("SETTINGS", MODE_PRIVATE)

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)


        // The coroutine is cancelled when the activity's lifecycle ends, and the dialog appears
        // only when newApp returns true.
        lifecycleScope.launch {
            if (newApp(this@MainActivity)) {
                UpdateDialog().show(supportFragmentManager, null)
            }


        }
    }
}
