/*
 * Declares no members; it only extends
 * ChatManagerNativeModule.NotificationChatEventsUseCaseEntryPoint and inherits its methods.
 */
package com.bramenia.bramenia.chat;

public interface HiltWrapper_ChatManagerNativeModule_NotificationChatEventsUseCaseEntryPoint extends ChatManagerNativeModule.NotificationChatEventsUseCaseEntryPoint {
}
