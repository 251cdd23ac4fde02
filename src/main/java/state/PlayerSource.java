package state;

import app.listeners.PlayerController;

/** Where the playing title comes from: its category (type) and first genre. */
public class PlayerSource {
    public final PlayerController.Value<String> currentCategory = new PlayerController.Value<>();
    public final PlayerController.Value<String> currentGenre = new PlayerController.Value<>();
}
