package series;

/** The serie episodes' view type, read by DialogClickListener. */
public class SerieAdapter {
    public static class SerieRewardedAdTask {
        public static int viewType;
    }
}
