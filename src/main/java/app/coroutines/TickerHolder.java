package app.coroutines;

/** Holds the ticker of a player whose slider follows it. */
public class TickerHolder {
    public Ticker ticker;

    public TickerHolder(Ticker ticker) {
        this.ticker = ticker;
    }
}
