package app.dispatch;

/** Holds the ad settings a request answers with. */
public class AdSettingsHolder {
    public Object settings;

    public interface AdSettingsListener {
        void onResponse(Object response);
    }
}
