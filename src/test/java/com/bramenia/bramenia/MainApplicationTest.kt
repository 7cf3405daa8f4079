/*
 * Checks that the created application has registered the default notification channel under the id
 * and name from string resources.
 */
package com.bramenia.bramenia

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

  @Test
  fun startCreatesTheDefaultNotificationChannel() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    // A missing channel gives null here, failing at the name check below.
    val channel = app.getSystemService(NotificationManager::class.java)!!
      .getNotificationChannel(app.getString(R.string.default_notification_channel_id))
    assertEquals(app.getString(R.string.default_notification_channel_name), channel.name)
  }
}
