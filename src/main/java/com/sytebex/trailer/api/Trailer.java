/*
 * Holds one trailer's id, image URL, title, publication date and cast as strings. The activity
 * reads the image URL for the gallery and the list rows show title, cast and date. A field the
 * page lacks stays null.
 */
package com.sytebex.trailer.api;

public class Trailer {

	private String id;
	private String imgurl;
	private String title;
	private String pubdate;
	private String cast;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String getCast() {
		return cast;
	}

	public void setCast(String cast) {
		this.cast = cast;
	}
}
