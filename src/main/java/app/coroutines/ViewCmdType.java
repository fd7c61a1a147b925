package app.coroutines;

/** A command that only opens a view. */
public class ViewCmdType extends Command {
}
