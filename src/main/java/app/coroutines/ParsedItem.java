package app.coroutines;

/** A raw item parsed into its comma-separated fields. */
public final class ParsedItem {
    public final RawItem item;
    public final String[] fields;

    public ParsedItem(RawItem item) throws ItemParseException {
        if (item.text == null) throw new ItemParseException("Item has no text");
        this.item = item;
        this.fields = item.text.split(",");
    }
}
