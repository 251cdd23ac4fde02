/*
 * Serializable season record with string id, name and season number. Its episode list starts empty
 * rather than null.
 */
package seasons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig2;

/** A season of a serie or anime, with its episodes. */
public class AdGroup implements Serializable {
    public String id;
    public String name;
    public String seasonNumber;
    public List<AdConfig2> episodes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public List<AdConfig2> getEpisodes() {
        return episodes;
    }
}
