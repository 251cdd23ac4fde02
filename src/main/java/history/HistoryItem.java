package history;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig2;

/** An episode response from the backend: the episode items with their videos. */
public class HistoryItem implements Serializable {
    public List<AdConfig2> items = new ArrayList<>();

    public List<AdConfig2> getItems() {
        return items;
    }

    public List<AdConfig2> getEpisodes() {
        return items;
    }
}
