// Stand-in for React Native's host: it keeps what the app's code hands it (its packages, the
// component started and the fabric flag) and renders nothing, as no JavaScript runs here.
package com.facebook.react

import android.util.Log

class ReactHost(val packages: List<ReactPackage>) {
  var startedComponent: String? = null
    private set
  var fabricEnabled: Boolean = false
    private set

  fun start(mainComponentName: String, fabricEnabled: Boolean) {
    startedComponent = mainComponentName
    this.fabricEnabled = fabricEnabled
    Log.i("ReactHost", "Started $mainComponentName (fabric: $fabricEnabled, packages: ${packages.size})")
  }
}
