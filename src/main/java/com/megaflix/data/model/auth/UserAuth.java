package com.megaflix.data.model.auth;

/** The signed-in user; premium is 1 for a subscriber. */
public class UserAuth {
    public String id;
    public String name;
    public String accessToken;
    public Integer premium = 0;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getPremium() {
        return premium;
    }
}
