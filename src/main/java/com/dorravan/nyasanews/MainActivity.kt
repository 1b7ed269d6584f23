/*
 * Hosts the drawer-based navigation screen, opens a single post when an intent carries a post id,
 * and keeps a periodic background post download job in line with the user's sync settings.
 * onCreate wires the toolbar, nav controller, notification channel and view-model observers, then
 * passes its own launch intent through onNewIntent so a starting intent is handled like a later
 * one. Changes to the background_sync, sync_frequency or mobile_sync preferences cancel and/or
 * re-enqueue the unique "postDownload" work through scheduleSync. The preference listener is
 * active from onResume to onPause, and network monitoring from onResume to onStop.
 */
package com.dorravan.nyasanews

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.dorravan.nyasanews.utils.PostDownloadWorker

import app.di.BaseActivity
import app.di.core.UserPublishersObserver
import app.di.core.network.NetworkMonitor
import e.a.a.a.modal.TopModalDialog
import app.di.core.ToolbarTitleListener
import app.di.core.CategoriesObserver
import app.di.core.PublishersObserver
import app.di.core.NetworkResultCallback

import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        const val INITIAL_FLAG = 0
    }

    val viewModel by viewModels<MainActivityViewModel>()

    lateinit var navController: NavController
    lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    private lateinit var navViewMenu: Menu

    lateinit var sourcesMenu: Menu
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Built with the activity; its callback is set in onCreate, monitoring starts in onResume and
     * stops in onStop.
     */
    private val networkMonitor = NetworkMonitor(this)
    val noInternetDialog = TopModalDialog()
    /**
     * Lazy because field initializers run before onCreate; the preferences are read on the first
     * getPrefs call.
     */
    private val sharedPrefsLazy = lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so views inflated by setContentView use it; a NoActionBar
        // theme is required before a Toolbar can become the support action bar.
        setTheme(R.style.Theme_NyasaNews_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        viewModel.pageIndex = 1
        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)
        // A null tint list lets drawer icons keep their own colours instead of the default tint.
        navView.itemIconTintList = null

        MobileAds.initialize(this) {}

        // Notification channels exist only from API 26; creating a channel that already exists
        // with the same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel("Nyasanews_Posts", name, importance)
            mChannel.description = descriptionText
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        navController = findNavController(R.id.nav_host_fragment)

        getPrefs().registerOnSharedPreferenceChangeListener(this)


        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_popular_posts, R.id.nav_add_source, R.id.nav_bookmarks,
                R.id.nav_settings, R.id.nav_privacy
            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Drawer item taps navigate to matching destinations, and the checked item follows the
        // current destination.
        navView.setupWithNavController(navController)



        this.navViewMenu = navView.menu
        // Appended after the drawer items from the layout; it starts empty and is public so code
        // outside this class can fill it.
        this.sourcesMenu = navViewMenu.addSubMenu(Menu.NONE, Menu.NONE, Menu.NONE, "Sources")

        // Must come after navController is assigned, since a POST_ID extra triggers navigation.
        onNewIntent(intent)

        viewModel.categories.observe(this, CategoriesObserver(this))
        viewModel.publishers.observe(this, PublishersObserver(this))
        viewModel.userPublishers.observe(this, UserPublishersObserver(this))

        this.networkMonitor.result = NetworkResultCallback(this)

        navController.addOnDestinationChangedListener(ToolbarTitleListener(this, toolbar))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val extras = intent?.extras

        // Example: POST_ID 42 opens the single post screen with argument postId 42; POST_ID 0 or
        // below goes to the home destination. Intents without the key do nothing.
        if(extras !== null && extras.containsKey("POST_ID")) {
            val postId = extras.getLong("POST_ID")
            if(postId > 0) navController.navigate(R.id.action_nav_home_to_nav_post_single, Bundle().apply {
                this.putLong("postId", postId)
            })
            else navController.navigate(R.id.nav_home)
        }
    }

    fun getPrefs(): SharedPreferences {
        return sharedPrefsLazy.value
    }

    override fun onResume() {
        super.onResume()
        getPrefs().registerOnSharedPreferenceChangeListener(this)
        this.networkMonitor.startMonitoring()
    }

    override fun onPause() {
        super.onPause()
        // Preference changes made while the activity is paused are not seen here, so they do not
        // reschedule the work.
        getPrefs().unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * background_sync defaults to true; turning it off cancels the job and turning it on schedules
     * it. The other two keys cancel first because scheduleSync enqueues with KEEP, which would
     * otherwise leave the old period and constraints in place.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if(key == "background_sync") {
            val backgroundSyncActivated = sharedPreferences?.getBoolean(key, true) ?: true
            if (backgroundSyncActivated.not()) {

                WorkManager.getInstance(this).cancelUniqueWork("postDownload")
            }
            if (backgroundSyncActivated) {
                scheduleSync()
            }
        }
        if(key == "sync_frequency") {

            WorkManager.getInstance(this).cancelUniqueWork("postDownload")

            scheduleSync()
        }

        if(key == "mobile_sync") {

            WorkManager.getInstance(this).cancelUniqueWork("postDownload")

            scheduleSync()
        }
    }

    /**
     * Paired with startMonitoring in onResume.
     */
    override fun onStop() {
        this.networkMonitor.stopMonitoring()

        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun scheduleSync() {

        // Only the two minute-based values use MINUTES; every other value, including unknown ones,
        // uses HOURS.
        val timeUnit =
            when (getPrefs().getString("sync_frequency", "30_minutes")) {
                "15_minutes", "30_minutes" -> TimeUnit.MINUTES
                else -> TimeUnit.HOURS
            }

        // Example: "2_hours" gives 2 with HOURS; an unknown string gives 24 HOURS, a daily run. 15
        // minutes matches the smallest periodic interval WorkManager accepts.
        val repeat =
            getPrefs().getString("sync_frequency", "30_minutes")
                ?.let {
                    when(it) {
                        "15_minutes" -> 15
                        "30_minutes" -> 30
                        "1_hour" -> 1
                        "2_hours" -> 2
                        "4_hours" -> 4
                        "6_hours" -> 6
                        else -> 24
                    }
                }
                ?: 24

        // mobile_sync true (the default) allows any connected network; false requires an unmetered
        // one.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                NetworkType.CONNECTED.takeIf { getPrefs().getBoolean("mobile_sync", true) }
                    ?: NetworkType.UNMETERED)
            .build()

        // First run waits two minutes; a retried run backs off linearly from 10 seconds.
        val myWorkRequest = PeriodicWorkRequestBuilder<PostDownloadWorker>(repeat.toLong(), timeUnit)
            .setConstraints(constraints)
            .setInitialDelay(2, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .addTag("post_download")
            .build()

        // With KEEP, an already scheduled "postDownload" job is left unchanged, so new settings
        // take effect only after the cancel calls above.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                "postDownload",
                ExistingPeriodicWorkPolicy.KEEP,
                myWorkRequest
            )

    }

}
