/*
 * Stand-in for droid-fu's WebGalleryAdapter, which no registry serves: only the constructor this
 * app calls.
 */
package com.github.droidfu.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class WebGalleryAdapter extends BaseAdapter {

	public WebGalleryAdapter(Context context) {
	}
}
