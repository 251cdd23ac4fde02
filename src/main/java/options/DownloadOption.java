package options;

/** A user agent a download can be made with. */
public class DownloadOption {
    public final String value;

    public DownloadOption(String value) {
        this.value = value;
    }
}
