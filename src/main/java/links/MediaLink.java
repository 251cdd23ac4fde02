package links;

import java.io.Serializable;

/** A resolved stream: its quality label and url. */
public class MediaLink implements Serializable {
    public String label;
    public String url;
}
