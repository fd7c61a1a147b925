package bitpit.launcher.icon.anycon_voting;

/** One entry of the Anycons voting list. */
public final class AppVoteRecord {
    public final Object value;

    public AppVoteRecord(Object value) {
        this.value = value;
    }
}
