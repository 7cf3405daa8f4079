/*
 * Robolectric tests that launch MainActivity through the app's launcher intent and check its
 * window styling, the React component it starts and its notification-permission request. launch()
 * builds each activity and logged() reads what it wrote under the "MainActivity" log tag; React
 * results are read back from the application's ReactHost, which keeps the component name and
 * fabric flag it was started with.
 */
package com.bramenia.bramenia

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication

  private fun launch(): MainActivity {
    // Fails here, before any activity is built, if the launcher entry stops resolving to
    // MainActivity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    // setup() drives the activity through create, start and resume.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
  }

  /**
   * Matches the whole message, so a log line with extra text does not count.
   */
  private fun logged(message: String) = ShadowLog.getLogsForTag("MainActivity").any { it.msg == message }

  @Test
  fun launchShowsTheMainComponentEdgeToEdgeAlthoughCastFails() {
    val activity = launch()
    val window = activity.window
    assertEquals(Color.parseColor("#F8F7F3"), (window.decorView.background as ColorDrawable).color)
    assertEquals(Color.TRANSPARENT, window.statusBarColor)
    assertEquals(Color.TRANSPARENT, window.navigationBarColor)
    assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    assertEquals("bizzabo_rn", app.reactHost.startedComponent)
    assertTrue(app.reactHost.fabricEnabled)
    // The launch is expected to log a CastContext failure and still reach RESUMED.
    assertTrue(logged("CastContext init failed"))
    assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
  }

  @Test
  fun asksForNotificationPermissionOnlyWhileNotGranted() {
    shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
    assertNull(shadowOf(launch()).lastRequestedPermission)
    assertFalse(logged("Notification permission result: true"))

    // After denial a fresh launch must request the permission; no dialog answers, so the grant is
    // passed back by hand with the request's own code.
    shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
    val activity = launch()
    val request = shadowOf(activity).lastRequestedPermission
    assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
    assertTrue(logged("Notification permission result: true"))
  }
}
