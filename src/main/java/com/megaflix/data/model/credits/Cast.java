/*
 * Serializable holder for a cast member, filled from backend JSON by field name. id, name,
 * biography and both Facebook fields have getters, while profilePath is read only as a public
 * field.
 */
package com.megaflix.data.model.credits;

import java.io.Serializable;

/** A cast member with the profile the cast details screen shows. */
public class Cast implements Serializable {
    public String id;
    public String name;
    public String profilePath;
    public String biography;
    public String facebook;
    public String facebookId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBiography() {
        return biography;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getFacebookId() {
        return facebookId;
    }
}
