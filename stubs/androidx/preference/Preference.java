// Stand-in for androidx.preference Preference: a key, a title and a click listener.
package androidx.preference;

public class Preference {
    public final String key;
    public CharSequence title;
    private OnPreferenceClickListener listener;

    public Preference(String key, CharSequence title) {
        this.key = key;
        this.title = title;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the listener runs, and its answer is returned; androidx's performClick returns void.
     */
    public boolean performClick() {
        return listener != null && listener.onPreferenceClick(this);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
