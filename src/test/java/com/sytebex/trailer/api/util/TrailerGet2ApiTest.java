/*
 * Checks TrailerGet2Api against the pages VideoSite serves: popular trailers, paging into a list
 * the caller owns, a missing page, and movie detail parsed from a JSON string written with single
 * quotes. Fields absent from the source come back null instead of causing a failure.
 */
package com.sytebex.trailer.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sytebex.trailer.api.Movie;
import com.sytebex.trailer.api.Trailer;
import com.sytebex.trailer.api.WSError;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubsite.VideoSite;

public class TrailerGet2ApiTest {

	private final TrailerGet2Api api = new TrailerGet2Api();

	@BeforeClass
	public static void serve() throws Exception {
		VideoSite.serve("stubs/site/pages");
	}

	@Test
	public void popularTrailersLeaveAMissingFieldUnset() throws WSError {
		List<Trailer> trailers = api.getAllPopularTrailers();
		assertEquals(2, trailers.size());
		Trailer first = trailers.get(0);
		assertEquals("XNDE1", first.getId());
		assertEquals("http://img.youku.com/poster.png", first.getImgurl());
		assertEquals("Harbor Lights", first.getTitle());
		assertEquals("Ann Lee", first.getCast());
		assertEquals("2026-12-01", first.getPubdate());
		// The second popular trailer has no cast in the page, and the parser leaves it null rather
		// than empty.
		assertNull(trailers.get(1).getCast());
	}

	@Test
	public void moreTrailersAppendPagesToTheCallersList() throws WSError {
		List<Trailer> list = new ArrayList<Trailer>();
		// The returned list is the one passed in, so page 2 grows the same list to 4 items.
		assertSame(list, api.getMoreTrailers(1, list));
		api.getMoreTrailers(2, list);
		assertEquals(4, list.size());
		assertEquals("Mia Wong", list.get(0).getCast());
		assertNull(list.get(1).getPubdate());
		assertEquals("Night Train", list.get(2).getTitle());
	}

	@Test(expected = WSError.class)
	public void aPageTheSiteLacksThrowsWSError() throws WSError {
		// No file exists for page 3, so the 404 comes back from Caller as WSError.
		api.getMoreTrailers(3, new ArrayList<Trailer>());
	}

	@Test
	public void movieDetailJoinsRepeatsAndKeepsWhatWasReadBeforeAnError() {
		// Of the two image links the last one is kept, with spic turned to lpic. The two countries
		// join as A/B, and the zh-tagged aka fills cnaka.
		Movie movie = api.getMovieDetail("{'summary':{'$t':'Plot'},'link':[{'@rel':'image','@href':'a/spic/1.jpg'},"
				+ "{'@rel':'image','@href':'b/spic/2.jpg'}],'db:attribute':[{'@name':'country','$t':'A'},"
				+ "{'@name':'country','$t':'B'},{'@name':'aka','$t':'X','@lang':'zh'}],'gd:rating':{'@numRaters':'12','@average':'7.5'}}");
		assertEquals("Plot", movie.getSummary());
		assertEquals("b/lpic/2.jpg", movie.getImgurl());
		assertEquals("A/B", movie.getCountry());
		assertEquals("X", movie.getCnaka());
		assertEquals("12", movie.getNumraters());
		assertEquals("7.5", movie.getAveragerating());

		// Here db:attribute and gd:rating are absent. getMovieDetail still returns without
		// throwing, keeps the summary and leaves numraters null.
		Movie partial = api.getMovieDetail("{'summary':{'$t':'Plot'},'link':[]}");
		assertEquals("Plot", partial.getSummary());
		assertNull(partial.getNumraters());
	}
}
