package subscriptions;

/** The user's subscription that the cancel dialog ends. */
public class SubscriptionCancelItem {
    public final String id;
    public final String name;

    public SubscriptionCancelItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
