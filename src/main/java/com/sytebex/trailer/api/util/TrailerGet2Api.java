/*
 * Turns fetched HTML pages into Trailer lists and a JSON document into a Movie. Both list methods
 * cut the page into ul blocks with a DOTALL regex, then pull id, image URL, title, date and cast
 * from each block with smaller regexes. getMovieDetail reads fixed JSON keys and joins repeated
 * attributes with "/".
 */
package com.sytebex.trailer.api.util;

import com.sytebex.trailer.api.Movie;
import com.sytebex.trailer.api.Trailer;
import com.sytebex.trailer.api.WSError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrailerGet2Api {

	/**
	 * get all popular trailers
	 * 
	 * @return
	 * @throws WSError
	 */
	public ArrayList<Trailer> getAllPopularTrailers() throws WSError {
		// The page is fetched through Caller.doGet; the method declares WSError, so fetch failures
		// reach the caller.
		String data = Caller.doGet("http://movie.youku.com/trailers");

		ArrayList<Trailer> trailers = new ArrayList<Trailer>();

		// The lazy .*? with DOTALL makes each match stop at the first closing ul, even across line
		// breaks, so each block is one trailer.
		String regex = "<ul class=\"p pv\">.*?</ul>";

		Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);

		Matcher ma = pattern.matcher(data);

		while (ma.find()) {
			String uldata = ma.group();
			Trailer trailer = new Trailer();
			Pattern p;
			Matcher m;

			// set id
			p = Pattern.compile("id_.*?.html", Pattern.DOTALL);
			m = p.matcher(uldata);
			// The substring drops 3 leading and 5 trailing characters; for "id_abc.html" (length
			// 11) it gives substring(3, 6) = "abc".
			if (m.find())
				trailer.setId(m.group().substring(3,m.group().length()-5));
			
			
			// set img url
			p = Pattern.compile("src=\".*?\"", Pattern.DOTALL);
			m = p.matcher(uldata);
			// For src="x.jpg", substring(4) leaves "x.jpg" with its quotes, and the replace then
			// strips them.
			if (m.find())
				trailer.setImgurl(m.group().substring(4).replace("\"", ""));
			
			// set title
			p=Pattern.compile("<li class=\"p_title\">.*?</li>", Pattern.DOTALL);
			m=p.matcher(uldata);
			// Removing every tag leaves only the item's text, which is then trimmed.
			if (m.find())
				trailer.setTitle(m.group().replaceAll("<.*?>", "").trim());
			
			// set pubdate
			p=Pattern.compile("<li class=\"p_pub\">.*?</li>", Pattern.DOTALL);
			m=p.matcher(uldata);
			if (m.find())
				trailer.setPubdate(m.group().replaceAll("<.*?>", ""));
			
			// set cast
			p=Pattern.compile("<li class=\"p_actor\">.*?</li>", Pattern.DOTALL);
			m=p.matcher(uldata);
			if (m.find())
				trailer.setCast(m.group().replaceAll("<.*?>", ""));
			
			// A block is added even if some patterns found nothing; the setters for those fields
			// are then never called.
			trailers.add(trailer);
		}
		// An empty list comes back when no block matches.
		return trailers;
	}
	
	/**
	 * get more Trailer
	 * @param page
	 * @param trailerMoreList
	 * @return
	 * @throws WSError 
	 */
	public List<Trailer> getMoreTrailers(int page,List<Trailer> trailerMoreList) throws WSError
	{
		// The page number is spliced in just before the .html suffix, so each value requests a
		// different listing page.
		String url="http://www.youku.com/v_olist/c_96_a__s__g__r__lg__im__st__mt__d_1_et_0_fv_3_fl__fc__fe__o_9_p_" + page
				+ ".html";
		String data=Caller.doGet(url);
		// Only ul elements whose class attribute is exactly "p" match here, not the "p pv" blocks
		// of the popular page.
		String regex = "<ul class=\"p\">.*?</ul>";

		Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);

		Matcher ma = pattern.matcher(data);

		while (ma.find()) {
			String uldata = ma.group();
			Trailer trailer = new Trailer();
			Pattern p;
			Matcher m;

			// set id
			p = Pattern.compile("id_.*?.html", Pattern.DOTALL);
			m = p.matcher(uldata);
			if (m.find())
				trailer.setId(m.group().substring(3,m.group().length()-5));
			
			
			// set img url
			p = Pattern.compile("src=\".*?\"", Pattern.DOTALL);
			m = p.matcher(uldata);
			if (m.find())
				trailer.setImgurl(m.group().substring(4).replace("\"", ""));
			
			// set title
			p=Pattern.compile("<li class=\"p_title\">.*?</li>", Pattern.DOTALL);
			m=p.matcher(uldata);
			if (m.find())
				trailer.setTitle(m.group().replaceAll("<.*?>", "").trim());
			
			// set pubdate
			p=Pattern.compile("<li class=\"p_pub\">.*?</li>", Pattern.DOTALL);
			m=p.matcher(uldata);
			if (m.find())
				trailer.setPubdate(m.group().replaceAll("<.*?>", ""));
			
			// set cast
			p=Pattern.compile("<li class=\"p_actor\">.*?</li>", Pattern.DOTALL);
			m=p.matcher(uldata);
			if (m.find())
				trailer.setCast(m.group().replaceAll("<.*?>", "").replaceFirst(" ", ""));
			
			// Results are appended to the caller's list, and that same list is returned, so
			// successive pages accumulate in it.
			trailerMoreList.add(trailer);
		}
		return trailerMoreList;
	}
	
	/**
	 * Parsing stops at the first missing key or bad value. The JSONException is printed, and the
	 * Movie is returned with only the fields set so far.
	 */
	public Movie getMovieDetail(String movieData)
	{		
		Movie mMovie=new Movie();
		try {
			JSONObject jsonObject=new JSONObject(movieData);
			
			mMovie.setSummary(jsonObject.getJSONObject("summary").getString("$t"));
			
			JSONArray jsonArray=jsonObject.getJSONArray("link");
			for (int i = 0; i < jsonArray.length(); i++) {
				// Only the link whose @rel is "image" is used, with "spic" swapped for "lpic" in
				// its URL; if several match, the last one wins.
				if (jsonArray.getJSONObject(i).getString("@rel").equals("image")) {
					String url=jsonArray.getJSONObject(i).getString("@href").replace("spic", "lpic");
					mMovie.setImgurl(url);
				}
			}
			
			// Each attribute is dispatched on @name. Repeated names are joined with "/", so two
			// country entries "A" and "B" give "A/B". Unknown names are ignored.
			jsonArray=jsonObject.getJSONArray("db:attribute");
			for (int i = 0; i < jsonArray.length(); i++) {
				String key= jsonArray.getJSONObject(i).getString("@name");
				String value=jsonArray.getJSONObject(i).getString("$t");
				if (key.equals("website")) {
					if (mMovie.getWebsite()==null) {
						mMovie.setWebsite(value);
					}else {
						mMovie.setWebsite(mMovie.getWebsite()+"/"+value);
					}
				}else if (key.equals("country")) {
					if (mMovie.getCountry()==null) {
						mMovie.setCountry(value);
					}else {
						mMovie.setCountry(mMovie.getCountry()+"/"+value);
					}
				}else if (key.equals("writer")) {
					if (mMovie.getWriter()==null) {
						mMovie.setWriter(value);
					}else {
						mMovie.setWriter(mMovie.getWriter()+"/"+value);
					}
				}else if (key.equals("director")) {
					if (mMovie.getDirector()==null) {
						mMovie.setDirector(value);
					}else {
						mMovie.setDirector(mMovie.getDirector()+"/"+value);
					}
				}else if(key.equals("title")){
					if (mMovie.getTitle()==null) {
						mMovie.setTitle(value);
					}else {
						mMovie.setTitle(mMovie.getTitle()+"/"+value);
					}
				}else if(key.equals("pubdate")){
					if (mMovie.getPubdate()==null) {
						mMovie.setPubdate(value);
					}else {
						mMovie.setPubdate(mMovie.getPubdate()+"/"+value);
					}
				}else if (key.equals("aka")) {
					// An aka entry carrying @lang replaces cnaka outright. Entries without it are
					// joined into aka.
					if (jsonArray.getJSONObject(i).has("@lang")) {
						mMovie.setCnaka(value);
					}else if (mMovie.getAka()==null) {
						mMovie.setAka(value);
					}else {
						mMovie.setAka(mMovie.getAka()+"/"+value);
					}
				}else if (key.equals("movie_type")) {
					if (mMovie.getType()==null) {
						mMovie.setType(value);
					}else {
						mMovie.setType(mMovie.getType()+"/"+value);
					}
				}else if (key.equals("language")) {
					if (mMovie.getLanguage()==null) {
						mMovie.setLanguage(value);
					}else {
						mMovie.setLanguage(mMovie.getLanguage()+"/"+value);
					}
				}else if (key.equals("cast")) {
					if (mMovie.getCast()==null) {
						mMovie.setCast(value);
					}else {
						mMovie.setCast(mMovie.getCast()+"/"+value);
					}
				}else if (key.equals("movie_duration")) {
					if (mMovie.getDuration()==null) {
						mMovie.setDuration(value);
					}else {
						mMovie.setDuration(mMovie.getDuration()+"/"+value);
					}
				}
			}
			// The rating is read last, so a missing gd:rating leaves both rating fields unset
			// while the attributes above are kept.
			mMovie.setNumraters(jsonObject.getJSONObject("gd:rating").getString("@numRaters"));
			mMovie.setAveragerating(jsonObject.getJSONObject("gd:rating").getString("@average"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMovie;
	}
}
