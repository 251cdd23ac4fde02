package helpers;

import com.megaflix.data.local.AuthManager;

/** The signed-in user's status: 1 premium, 0 free. */
public final class UserStatusHelper {
    public static int status(AuthManager authManager) {
        return authManager.getUserAuth().getPremium();
    }
}
