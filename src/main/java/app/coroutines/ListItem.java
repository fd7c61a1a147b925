package app.coroutines;

/** An item of a list. */
public class ListItem {
}
