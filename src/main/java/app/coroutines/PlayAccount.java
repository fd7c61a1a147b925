package app.coroutines;

/** A Play purchase to sign in with: its token and product id. */
public final class PlayAccount {
    public final String purchaseToken;
    public final String productId;

    public PlayAccount(String purchaseToken, String productId) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }
}
