/*
 * Sets up the app process when it starts. onCreate tries to start Firebase through reflection,
 * registers the default notification channel, and only then loads React Native, so both are in
 * place before React Native is loaded. The React host is built lazily from the autolinked package
 * list the first time reactHost is read.
 */
package com.bramenia.bramenia

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.defaults.DefaultReactHost

class MainApplication : Application(), ReactApplication {

  /**
   * Built once, on first access, and bound to the application context rather than to any activity.
   */
  override val reactHost: ReactHost by lazy {
    DefaultReactHost.getDefaultReactHost(
      context = applicationContext,
      packageList =
        PackageList(this).packages.apply {
          // Packages that cannot be autolinked yet can be added manually here
        },
    )
  }

  override fun onCreate() {
    super.onCreate()
    ensureFirebaseInitialized()
    createDefaultNotificationChannel()

    ReactNativeApplicationEntryPoint.loadReactNative(this)
  }

  private fun createDefaultNotificationChannel() {
    val channel = NotificationChannel(
      getString(R.string.default_notification_channel_id),
      getString(R.string.default_notification_channel_name),
      NotificationManager.IMPORTANCE_DEFAULT
    )

    // getSystemService may return null, in which case the safe call skips channel creation.
    getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
  }

  private fun ensureFirebaseInitialized() {
    try {
      // Reflection avoids a compile-time dependency on Firebase. If the class or method is missing
      // or the call throws, the catch below logs a warning and startup continues. The invoke
      // target is null because initializeApp is static.
      val firebaseClass = Class.forName("com.google.firebase.FirebaseApp")
      firebaseClass.getMethod("initializeApp", Context::class.java)
        .invoke(null, applicationContext)
    } catch (e: Exception) {
      Log.w("MainApplication", "Firebase init failed (FCM/Crashlytics disabled)", e)
    }
  }
}
