package config;

/** Playback values shared by the stream pickers, the resolver and the player. */
public final class PlaybackConfig {
    public static String header;
    public static String userAgent;
    public static String provider = "megaflix";
    public static String EXTRACTOR_SETTING = "megaflix-extractor";
    public static String RESOLVER_AGENT = "megaflix-resolver";
}
