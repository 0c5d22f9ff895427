/*
 * Helpers that drive TrailerActivity under Robolectric, shared with TrailerAppTest. launch waits
 * for both views to fill, more waits for a new row or a new toast, and waitFor polls while idling
 * the main looper. Without that idling, the Runnables the app's threads pass to runOnUiThread
 * would not run.
 */
package com.sytebex.trailer;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubsite.VideoSite;

/**
 * The start, under Robolectric, out of the default test run: the app on the stand-in site serving
 * stubs/site/pages (or -Dsite=DIR); prints the screen, presses More and prints it again.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailerStart {

	@Test
	public void start() throws Exception {
		VideoSite.serve(System.getProperty("site", "stubs/site/pages"));
		TrailerActivity activity = launch();
		print(activity);
		more(activity);
		print(activity);
	}

	static TrailerActivity launch() throws InterruptedException {
		TrailerActivity activity = Robolectric.setupActivity(TrailerActivity.class);
		// Both counts are needed because the gallery and the first page load on separate threads.
		// If either never fills, waitFor gives up and the activity is returned anyway.
		waitFor(() -> count(activity, R.id.gallery) > 0 && count(activity, R.id.list) > 0);
		return activity;
	}

	static void more(Activity activity) throws InterruptedException {
		// Both counts are taken before the click, so the wait ends on either outcome: a loaded
		// page adds rows, and a failed one adds a toast.
		int rows = count(activity, R.id.list), toasts = ShadowToast.shownToastCount();
		activity.findViewById(R.id.more).performClick();
		waitFor(() -> count(activity, R.id.list) > rows || ShadowToast.shownToastCount() > toasts);
	}

	// Up to five seconds for the app's threads, running what they post to the main thread.
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// done is checked before each sleep, so a condition already met costs no wait. On timeout
		// the loop just returns, and the caller's assertions report the failure.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	static int count(Activity activity, int id) {
		return ((AdapterView<?>) activity.findViewById(id)).getCount();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void print(Activity activity) {
		System.out.println("gallery images: " + count(activity, R.id.gallery));
		ListView list = activity.findViewById(R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are built through the adapter rather than read from the ListView's children, so
			// every item prints whether or not it is on screen.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(text(row, R.id.title) + " | " + text(row, R.id.cast) + " | " + text(row, R.id.pubdate));
		}
		// After a failed More, this is the error, such as the 404 message.
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
