// Stand-in for React Native's DefaultReactHost: it builds a host for the app's packages.
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

object DefaultReactHost {
  @Suppress("UNUSED_PARAMETER")
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
    ReactHost(packageList)
}
