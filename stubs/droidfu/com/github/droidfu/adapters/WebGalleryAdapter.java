/*
 * Stand-in for droid-fu's WebGalleryAdapter (no registry serves it): the called constructor only.
 */
package com.github.droidfu.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class WebGalleryAdapter extends BaseAdapter {

	public WebGalleryAdapter(Context context) {
	}
}
