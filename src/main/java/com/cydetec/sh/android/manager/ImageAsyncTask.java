/*
 * Background task typed to take and return ImageItem lists; its background step returns null.
 */
package com.cydetec.sh.android.manager;

import android.os.AsyncTask;

import com.cydetec.sh.android.bean.ImageItem;

import java.util.List;

public class ImageAsyncTask extends AsyncTask<List<ImageItem>, Integer,  List<ImageItem>>{

	@Override
	protected List<ImageItem> doInBackground(List<ImageItem>... params) {
		return null;
	}
	
}
