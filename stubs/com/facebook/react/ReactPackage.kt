// Stand-in for React Native's ReactPackage: a native library's modules, none of which run here.
package com.facebook.react

interface ReactPackage
