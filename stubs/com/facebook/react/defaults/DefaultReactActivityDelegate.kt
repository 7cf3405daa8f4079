// Stand-in for React Native's DefaultReactActivityDelegate: the delegate with the fabric flag.
package com.facebook.react.defaults

import android.app.Activity
import com.facebook.react.ReactActivityDelegate

class DefaultReactActivityDelegate(
  activity: Activity,
  mainComponentName: String,
  override val isFabricEnabled: Boolean,
) : ReactActivityDelegate(activity, mainComponentName)
