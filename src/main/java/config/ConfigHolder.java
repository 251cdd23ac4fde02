package config;

/** A configuration value handed to the ad SDK through a provider. */
public class ConfigHolder {
    public Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }
}
