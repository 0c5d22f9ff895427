/*
 * Fills a list with one row per Trailer, showing its web image, title, cast and publication date.
 * A row layout is inflated and its four child views are found only when no recycled row is
 * offered. A recycled row reuses the lookups kept in its ViewHolder tag. setTrailerList must be
 * called before the list is shown, because getCount and getView read the list directly.
 */
package com.sytebex.trailer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.sytebex.trailer.R;
import com.sytebex.trailer.api.Trailer;

import java.util.List;

public class TrailerListAdapter extends BaseAdapter {

	private Context context;
	private List<Trailer> trailerList;

	public TrailerListAdapter(Context context) {
		this.context = context;
	}

	public void setTrailerList(List<Trailer> trailerList) {
		this.trailerList = trailerList;
	}

	@Override
	public int getCount() {
		return trailerList.size();
	}

	/**
	 * Items are not exposed: getItem always returns null and getItemId always 0, so callers map
	 * positions to Trailers through their own list.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			viewholder = new ViewHolder();
			// Inflation and the findViewById lookups below happen once per new row, not on every
			// scroll.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.trailer_list_item, null);

			viewholder.trailerImg = convertView.findViewById(R.id.trailerImg);
			viewholder.title = convertView.findViewById(R.id.title);
			viewholder.cast = convertView.findViewById(R.id.cast);
			viewholder.pubdate = convertView.findViewById(R.id.pubdate);

			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		// Reset clears the image left by the row's previous position so it is not shown while the
		// new URL loads.
		viewholder.trailerImg.reset();
		viewholder.trailerImg.setImageUrl(trailerList.get(position).getImgurl());
		viewholder.trailerImg.loadImage();
		// Each text field is set on every call, so a recycled row never keeps text from its
		// earlier trailer.
		viewholder.title.setText(trailerList.get(position).getTitle());
		viewholder.cast.setText(trailerList.get(position).getCast());
		viewholder.pubdate.setText(trailerList.get(position).getPubdate());

		return convertView;
	}

	private static final class ViewHolder {
		private WebImageView trailerImg;
		private TextView title;
		private TextView cast;
		private TextView pubdate;
	}

}
