// Stand-in for React Native's entry point: its engine is native Android libraries, which can't
// load on the JVM, so nothing is loaded and that is logged.
package com.facebook.react

import android.content.Context
import android.util.Log

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(context: Context) {
    Log.i("ReactNative", "No native libraries loaded for ${context.packageName}: this is the JVM stand-in")
  }
}
