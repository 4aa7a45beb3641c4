/*
 * Factory whose createFragment returns a new SearchHouseFragment on each call, typed as the
 * platform android.app.Fragment.
 */
package com.cydetec.sh.android.fragment;

import android.app.Fragment;

public class SearchFragmentFactory {
	public Fragment createFragment(){
		return new SearchHouseFragment();
	}
}
