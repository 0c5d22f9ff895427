package com.sytebex.trailer.api;

/**
 * Thrown when a page can't be fetched.
 */
public class WSError extends Exception {

	public WSError(String message) {
		super(message);
	}
}
