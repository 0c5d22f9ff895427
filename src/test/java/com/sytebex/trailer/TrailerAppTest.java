/*
 * Runs the list and gallery adapters and the whole activity under Robolectric against VideoSite,
 * which serves the files in stubs/site/pages to every HTTP request. The list and gallery tests
 * call the adapters directly. The app test launches the activity through TrailerStart's helpers,
 * which wait for the app's threads and run what they post to the main thread.
 */
package com.sytebex.trailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.droidfu.widgets.WebImageView;
import com.sytebex.trailer.adapter.TrailerGalleryAdapter;
import com.sytebex.trailer.adapter.TrailerListAdapter;
import com.sytebex.trailer.api.Trailer;
import com.sytebex.trailer.api.util.TrailerGet2Api;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubsite.VideoSite;

@RunWith(RobolectricTestRunner.class)
public class TrailerAppTest {

	@BeforeClass
	public static void serve() throws Exception {
		// Sets http.proxyHost and http.proxyPort once for the class, so requests from Caller and
		// from WebImageView both reach the folder.
		VideoSite.serve("stubs/site/pages");
	}

	@Test
	public void listRowShowsTheTrailersTextsAndIsRecycled() throws Exception {
		TrailerListAdapter adapter = new TrailerListAdapter(RuntimeEnvironment.getApplication());
		adapter.setTrailerList(new TrailerGet2Api().getMoreTrailers(1, new ArrayList<Trailer>()));
		View row = adapter.getView(0, null, null);
		assertEquals("River Road", TrailerStart.text(row, R.id.title));
		assertEquals("Mia Wong", TrailerStart.text(row, R.id.cast));
		assertEquals("2026-11-20", TrailerStart.text(row, R.id.pubdate));
		// Passing the row back as convertView must return the same View, refilled with the second
		// trailer's texts.
		assertSame(row, adapter.getView(1, row, null));
		assertEquals("Paper Moon", TrailerStart.text(row, R.id.title));
	}

	@Test
	public void galleryShowsTheImageOfEachUrl() throws Exception {
		TrailerGalleryAdapter adapter = new TrailerGalleryAdapter(RuntimeEnvironment.getApplication());
		String url = "http://img.youku.com/poster.png";
		adapter.setImageUrls(Arrays.asList(url, url));
		assertEquals(2, adapter.getCount());
		WebImageView cell = (WebImageView) adapter.getView(0, null, null);
		// The image is fetched on its own thread and set through a main-looper post, so waitFor
		// has to idle the looper until a drawable appears.
		TrailerStart.waitFor(() -> cell.getDrawable() != null);
		assertNotNull(cell.getDrawable());
	}

	@Test
	public void appFillsFromTheSiteAndMoreAppendsUntilTheLastPage() throws Exception {
		TrailerActivity activity = TrailerStart.launch();
		assertEquals(2, TrailerStart.count(activity, R.id.gallery));
		assertEquals(2, TrailerStart.count(activity, R.id.list));
		TrailerStart.more(activity);
		assertEquals(4, TrailerStart.count(activity, R.id.list));
		// Page 3 has no file, so the server answers 404. The list keeps its 4 rows and the latest
		// toast carries Caller's "HTTP 404" message.
		TrailerStart.more(activity);
		assertEquals(4, TrailerStart.count(activity, R.id.list));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
	}
}
