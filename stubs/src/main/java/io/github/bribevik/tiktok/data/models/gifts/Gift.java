// Stand-in for the TikTok LIVE library's gift model, written from its callers in 001 and 002.
// Filled from the "gift" object of a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.models.gifts;

public class Gift {
    private String name;
    private int diamondCost;

    public String getName() {
        return name;
    }

    public int getDiamondCost() {
        return diamondCost;
    }
}
