// Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
package com.baidu.location;

/** A point of interest near a location fix. */
public class Poi {
    private final String id;
    private final double rank;
    private final String name;

    public Poi(String id, double rank, String name) {
        this.id = id;
        this.rank = rank;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public double getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }
}
