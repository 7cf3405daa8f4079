// Stand-in for React Native's ReactActivityDelegate: it starts the main component on the
// application's ReactHost, so that the app builds its host as on a device.
package com.facebook.react

import android.app.Activity

open class ReactActivityDelegate(
  private val activity: Activity,
  private val mainComponentName: String,
) {
  protected open val isFabricEnabled: Boolean = false

  fun onCreate() {
    (activity.application as ReactApplication).reactHost.start(mainComponentName, isFabricEnabled)
  }
}
