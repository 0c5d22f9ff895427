package com.sytebex.trailer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.sytebex.trailer.R;
import com.sytebex.trailer.api.Trailer;
import com.sytebex.trailer.api.WSError;
import com.sytebex.trailer.api.util.TrailerGet2Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubsite.VideoSite;

@RunWith(RobolectricTestRunner.class)
public class TrailerAdaptersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void serve() throws IOException {
		VideoSite.serve("stubs/site/pages");
	}

	@Test
	public void listRowShowsTheTrailersTextsAndIsRecycled() throws WSError {
		TrailerListAdapter adapter = new TrailerListAdapter(context);
		adapter.setTrailerList(new TrailerGet2Api().getMoreTrailers(1, new ArrayList<Trailer>()));
		View row = adapter.getView(0, null, null);
		assertEquals("River Road", text(row, R.id.title));
		assertEquals("Mia Wong", text(row, R.id.cast));
		assertEquals("2026-11-20", text(row, R.id.pubdate));
		assertSame(row, adapter.getView(1, row, null));
		assertEquals("Paper Moon", text(row, R.id.title));
	}

	@Test
	public void galleryShowsTheImageOfEachUrl() throws InterruptedException {
		TrailerGalleryAdapter adapter = new TrailerGalleryAdapter(context);
		adapter.setImageUrls(Arrays.asList("http://img.youku.com/poster.png", "http://img.youku.com/missing.png"));
		assertEquals(2, adapter.getCount());
		WebImageView cell = (WebImageView) adapter.getView(0, null, null);
		assertEquals(200, cell.getLayoutParams().height);
		for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(cell.getDrawable());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
