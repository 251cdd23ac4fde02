/*
 * Appends separator, title, response label, date and response title to the caller's builder in
 * that order, then returns the builder's whole contents.
 */
package app.details;

import ads.AdConfig2;

public final class MetadataStrings {
    public static String buildLabel(StringBuilder origin, String seper, String title, AdConfig2 response, String date) {
        origin.append(seper);
        origin.append(title);
        origin.append(response.getLabel());
        origin.append(date);
        origin.append(response.getTitle());
        return origin.toString();
    }
}
