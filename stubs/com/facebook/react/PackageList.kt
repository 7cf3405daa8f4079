// Stand-in for the PackageList that React Native's build generates for each app from its linked
// native libraries: this checkout links none.
package com.facebook.react

import android.app.Application

@Suppress("UNUSED_PARAMETER")
class PackageList(application: Application) {
  val packages: ArrayList<ReactPackage>
    get() = arrayListOf()
}
