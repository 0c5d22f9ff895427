/*
 * Supplies a Gallery with one fixed-size web image per URL in a list set from outside. A new
 * cell's WebImageView is stored in a ViewHolder tag so recycled cells skip setup, then it is
 * reset, pointed at its URL, loaded, and passed to onGetView. setImageUrls must be called before
 * the gallery asks for a count or a view.
 */
package com.sytebex.trailer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.github.droidfu.adapters.WebGalleryAdapter;
import com.github.droidfu.widgets.WebImageView;

import java.util.List;

public class TrailerGalleryAdapter extends WebGalleryAdapter {

	private Context context;
	private List<String> imageUrls;

	public TrailerGalleryAdapter(Context c) {
		super(c);
		this.context = c;
	}

	public int getCount() {
		return imageUrls.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the URL; callers that need the URL read
		// getImageUrls().get(position).
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WebImageView webImageView;

		if (convertView == null) {
			webImageView = new WebImageView(context, null, true);
			// Every cell is 180 by 200 pixels, and this is set only when the view is first
			// created.
			webImageView.setLayoutParams(new Gallery.LayoutParams(180, 200));
			convertView = webImageView;

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.webImageView = webImageView;
			convertView.setTag(viewHolder);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			webImageView = viewHolder.webImageView;
		}

		// Resetting first makes a recycled view drop its previous position's image before the new
		// URL loads.
		webImageView.reset();
		webImageView.setImageUrl(imageUrls.get(position));
		webImageView.loadImage();
		
		onGetView(position, convertView, parent);

		return convertView;
	}

	/**
	 * Hook run after the load has started, on the same view that is returned; it does nothing
	 * here.
	 */
	protected void onGetView(int position, View convertView, ViewGroup parent) {
		// pass the view to subclasses for customization...
	}

	private final static class ViewHolder {
		private WebImageView webImageView;
	}
}
