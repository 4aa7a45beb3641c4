/*
 * Reports a suggestion lookup, either as a raw item list or as a notice that suggestions were
 * cleared.
 */
package com.module.search.interfaces;

import java.util.List;

public interface SuggestResultCallback {

	void onSuggestResult(List resultList);

	void onSuggestCleared();
}
