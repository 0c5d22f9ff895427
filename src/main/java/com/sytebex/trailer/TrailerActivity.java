/*
 * Shows a gallery of popular trailer images above a paged list of trailers, with a More button
 * that loads the next page. Each fetch runs on its own thread through inBackground and returns a
 * Runnable, which then runs on the main thread, so page, trailerList and the adapters change only
 * there. The gallery load and the first page load start together and can finish in either order. A
 * failed fetch shows its WSError message as a Toast and changes nothing else.
 */
package com.sytebex.trailer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.Toast;

import com.sytebex.trailer.adapter.TrailerGalleryAdapter;
import com.sytebex.trailer.adapter.TrailerListAdapter;
import com.sytebex.trailer.api.Trailer;
import com.sytebex.trailer.api.WSError;
import com.sytebex.trailer.api.util.TrailerGet2Api;

import java.util.ArrayList;
import java.util.List;

public class TrailerActivity extends Activity {

	private TrailerGet2Api api = new TrailerGet2Api();
	private List<Trailer> trailerList = new ArrayList<Trailer>();
	private TrailerListAdapter listAdapter;
	/**
	 * Counts the pages loaded so far; it starts at 0, so the first load asks for page 1.
	 */
	private int page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		listAdapter = new TrailerListAdapter(this);
		// Rows are later appended to trailerList, and the adapter is then told through
		// notifyDataSetChanged.
		listAdapter.setTrailerList(trailerList);
		((ListView) findViewById(R.id.list)).setAdapter(listAdapter);
		findViewById(R.id.more).setOnClickListener(v -> loadNextPage());

		inBackground(() -> {
			// Only the URLs are collected on the worker thread; the gallery adapter is built in
			// the returned Runnable, on the main thread.
			List<String> imageUrls = new ArrayList<String>();
			for (Trailer trailer : api.getAllPopularTrailers())
				imageUrls.add(trailer.getImgurl());
			return () -> {
				TrailerGalleryAdapter galleryAdapter = new TrailerGalleryAdapter(this);
				galleryAdapter.setImageUrls(imageUrls);
				((Gallery) findViewById(R.id.gallery)).setAdapter(galleryAdapter);
			};
		});
		loadNextPage();
	}

	private void loadNextPage() {
		inBackground(() -> {
			List<Trailer> more = api.getMoreTrailers(page + 1, new ArrayList<Trailer>());
			return () -> {
				// page rises only after a successful fetch. If page is 2 and page 3 throws
				// WSError, page stays 2, so the next More click asks for page 3 again.
				page++;
				trailerList.addAll(more);
				listAdapter.notifyDataSetChanged();
			};
		});
	}

	// The load runs off the main thread, what it returns on it; a WSError becomes a Toast.
	private void inBackground(Load load) {
		new Thread(() -> {
			try {
				runOnUiThread(load.run());
			} catch (WSError e) {
				runOnUiThread(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show());
			}
		}).start();
	}

	/**
	 * Does the blocking work and returns the view update to apply afterwards, or throws WSError.
	 */
	private interface Load {
		Runnable run() throws WSError;
	}
}
