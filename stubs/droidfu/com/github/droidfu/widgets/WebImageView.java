/*
 * Stand-in for droid-fu's WebImageView, which no registry serves: only the members this app
 * calls. It fetches the image at its URL off the main thread and shows the decoded bitmap.
 */
package com.github.droidfu.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WebImageView extends ImageView {

	private String imageUrl;

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageView(Context context, AttributeSet attrs, boolean autoLoad) {
		super(context, attrs);
	}

	public void reset() {
		setImageDrawable(null);
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void loadImage() {
		final String url = imageUrl;
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				new Handler(Looper.getMainLooper()).post(() -> {
					if (url.equals(imageUrl)) // not if a recycled view moved on
						setImageBitmap(bitmap);
				});
			} catch (IOException e) {
				// stays empty
			}
		}).start();
	}
}
