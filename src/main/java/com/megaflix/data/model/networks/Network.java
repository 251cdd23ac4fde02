/*
 * Serializable id-and-name pair for a network, filled from backend JSON.
 */
package com.megaflix.data.model.networks;

import java.io.Serializable;

public class Network implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
