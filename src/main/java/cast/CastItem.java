package cast;

/** A cast member as a credits row shows it. */
public class CastItem {
    public String id;
    public String name;
    public String profilePath;
}
