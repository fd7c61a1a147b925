package app.coroutines;

/** A command of the launcher's command list. */
public class Command {
}
