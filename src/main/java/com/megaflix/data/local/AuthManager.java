package com.megaflix.data.local;

import com.megaflix.data.model.auth.UserAuth;

import billing.AccountStandIn;

/** Gives the signed-in user from the sign-in service. */
public class AuthManager {
    public UserAuth getUserAuth() {
        return AccountStandIn.signedInUser();
    }

    public UserAuth getUserInfo() {
        return getUserAuth();
    }
}
