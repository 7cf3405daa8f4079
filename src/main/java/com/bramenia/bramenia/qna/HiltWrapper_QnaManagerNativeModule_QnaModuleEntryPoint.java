/*
 * Declares no members; it only extends QnaManagerNativeModule.QnaModuleEntryPoint and inherits its
 * methods.
 */
package com.bramenia.bramenia.qna;

public interface HiltWrapper_QnaManagerNativeModule_QnaModuleEntryPoint extends QnaManagerNativeModule.QnaModuleEntryPoint {
}
