package prefs;

/** Owns a preference screen whose loaded value is handed to a listener. */
public class PrefsOwner {
    public interface PrefsListener {
        void onResponse(Object response);
    }
}
