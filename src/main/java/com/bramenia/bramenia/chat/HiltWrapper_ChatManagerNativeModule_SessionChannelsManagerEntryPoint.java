/*
 * Declares no members; it only extends ChatManagerNativeModule.SessionChannelsManagerEntryPoint
 * and inherits its methods.
 */
package com.bramenia.bramenia.chat;

public interface HiltWrapper_ChatManagerNativeModule_SessionChannelsManagerEntryPoint extends ChatManagerNativeModule.SessionChannelsManagerEntryPoint {
}
