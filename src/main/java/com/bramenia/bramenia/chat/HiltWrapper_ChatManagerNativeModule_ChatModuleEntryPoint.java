/*
 * Declares no members; it only extends ChatManagerNativeModule.ChatModuleEntryPoint and inherits
 * its methods.
 */
package com.bramenia.bramenia.chat;

public interface HiltWrapper_ChatManagerNativeModule_ChatModuleEntryPoint extends ChatManagerNativeModule.ChatModuleEntryPoint {
}
