/*
 * Tests whether a string id equals an ad config's id as rendered by String.valueOf.
 */
package app.details;

import ads.AdConfig2;

public final class IdMatcher {

	public static boolean matchesId(AdConfig2 ad, String id) {
		return id.equals(String.valueOf(ad.getId()));
	}
}
