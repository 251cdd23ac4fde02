// Stand-in for the sign-in and billing services: one signed-in user who has not paid. Only a
// test's own call to setPremium makes the user premium; cancelling ends the subscription.
package billing;

import com.megaflix.data.model.auth.UserAuth;

public final class AccountStandIn {
    private static final UserAuth USER = newUser();

    private static UserAuth newUser() {
        UserAuth user = new UserAuth();
        user.id = "1";
        user.name = "Guest";
        user.accessToken = "token-1";
        return user;
    }

    public static UserAuth signedInUser() {
        return USER;
    }

    public static void setPremium(boolean premium) {
        USER.premium = premium ? 1 : 0;
    }

    public static void cancelSubscription() {
        USER.premium = 0;
    }
}
