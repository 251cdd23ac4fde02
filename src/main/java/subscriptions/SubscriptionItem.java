package subscriptions;

/** The signed-in user's plan: premium is 1 for a subscriber. */
public class SubscriptionItem {
    public final String name;
    public final Integer premium;

    public SubscriptionItem(String name, Integer premium) {
        this.name = name;
        this.premium = premium;
    }
}
