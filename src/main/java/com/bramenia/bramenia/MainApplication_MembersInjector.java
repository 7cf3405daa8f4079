/*
 * Gives a MainApplication its StreamChat by writing the streamChat field, taking the value from a
 * Provider each time injectMembers runs.
 */
package com.bramenia.bramenia;

import com.bizzabo.chat.stream.StreamChat;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<StreamChat> streamChatProvider;

  public MainApplication_MembersInjector(Provider<StreamChat> streamChatProvider) {
    this.streamChatProvider = streamChatProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<StreamChat> streamChatProvider) {
    return new MainApplication_MembersInjector(streamChatProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectStreamChat(instance, streamChatProvider.get());
  }

  public static void injectStreamChat(MainApplication instance, StreamChat streamChat) {
    // The field is assigned directly, so streamChat must not be private.
    instance.streamChat = streamChat;
  }
}
