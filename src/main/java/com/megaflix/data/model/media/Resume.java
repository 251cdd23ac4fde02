/*
 * Serializable resume record filled from backend JSON. Position and duration are boxed Integers,
 * so either one stays null when the JSON omits it.
 */
package com.megaflix.data.model.media;

import java.io.Serializable;

/** Where a device stopped playing a title or episode. */
public class Resume implements Serializable {
    public String id;
    public String mediaId;
    public Integer resumePosition;
    public Integer duration;
    public String deviceId;

    public String getMediaId() {
        return mediaId;
    }

    public Integer getResumePosition() {
        return resumePosition;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
