/*
 * Holds one movie's detail as plain strings, each with an unchecked getter and setter, so any
 * field the source lacks simply stays null.
 */
package com.sytebex.trailer.api;

public class Movie {

	private String summary;
	/**
	 * In the test with two image links, b/spic/2.jpg is stored here as b/lpic/2.jpg.
	 */
	private String imgurl;
	private String website;
	/**
	 * Repeated country attributes arrive joined with a slash, so A and B become A/B.
	 */
	private String country;
	private String writer;
	private String director;
	private String title;
	private String pubdate;
	/**
	 * In the test, an aka attribute tagged with lang zh, value X, ends up here.
	 */
	private String cnaka;
	private String aka;
	private String type;
	private String language;
	private String cast;
	private String duration;
	/**
	 * Kept as the text given, e.g. "12". It is null when the source has no rating, as the test's
	 * partial movie shows.
	 */
	private String numraters;
	/**
	 * Kept as text such as "7.5", with no parsing or range check in this class.
	 */
	private String averagerating;

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getWriter() {
		return writer;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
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

	public String getCnaka() {
		return cnaka;
	}

	public void setCnaka(String cnaka) {
		this.cnaka = cnaka;
	}

	public String getAka() {
		return aka;
	}

	public void setAka(String aka) {
		this.aka = aka;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCast() {
		return cast;
	}

	public void setCast(String cast) {
		this.cast = cast;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getNumraters() {
		return numraters;
	}

	public void setNumraters(String numraters) {
		this.numraters = numraters;
	}

	public String getAveragerating() {
		return averagerating;
	}

	public void setAveragerating(String averagerating) {
		this.averagerating = averagerating;
	}
}
