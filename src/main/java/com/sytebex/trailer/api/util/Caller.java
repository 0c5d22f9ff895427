/*
 * Fetches a URL with a plain GET and returns its body. Non-2xx statuses and IOExceptions both
 * become WSError, so callers catch one checked type.
 */
package com.sytebex.trailer.api.util;

import com.sytebex.trailer.api.WSError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Caller {

	// The body as UTF-8 text; no answer or a non-2xx status is a WSError.
	public static String doGet(String url) throws WSError {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			int status = connection.getResponseCode();
			// Integer division keeps 200 to 299: 204 / 100 is 2, while 404 / 100 is 4 and throws
			// before the body is read.
			if (status / 100 != 2)
				throw new WSError("HTTP " + status + " for " + url);
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			// toString keeps the exception's class name in the message.
			throw new WSError(e.toString());
		}
	}
}
