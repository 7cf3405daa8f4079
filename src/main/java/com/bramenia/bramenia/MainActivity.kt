package com.bramenia.bramenia

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.google.android.gms.cast.framework.CastContext

class MainActivity : ReactActivity() {

  // Register the notification permission request launcher
  private val notificationPermissionLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      Log.d(TAG, "Notification permission result: $isGranted")
    }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "bizzabo_rn"

  /**
   * Handle activity creation and initialization
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Passing null means any saved instance state is not restored; the activity always starts
    // fresh.
    super.onCreate(null)

    // Android 13 and later ask for the notification permission; nothing is asked once granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
      checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
      notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    
    try {
      // Initialize CastContext on the UI thread
      runOnUiThread {
        try {
          // !! turns a null instance into an exception, which is logged here so a Cast failure
          // never stops the activity starting.
          CastContext.getSharedInstance(this)!!
        } catch (e: Exception) {
          Log.e(TAG, "CastContext init failed", e)
        }
      }

      window.decorView.setBackgroundColor(Color.parseColor("#F8F7F3"))

      // Edge-to-edge setup applies only on API 35 and above. Older versions keep the default
      // system window fitting.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Make status bar and navigation transparent
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Set light status bar icons (dark icons on light background)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        // Legacy system UI flags for edge-to-edge layout and light bar icons
        @Suppress("DEPRECATION")
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
          View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
          View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // The deprecated flags are set in addition to the insets controller and repeat the same
        // light status bar request.
        window.decorView.systemUiVisibility = flags
      }
    } catch (e: Exception) {
      // Any failure in window setup is logged instead of crashing the launch.
      Log.e("ON_APP_CREATE", e.toString())
    }
  }

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  companion object {
    private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1001
    private const val TAG = "MainActivity"
  }
}
