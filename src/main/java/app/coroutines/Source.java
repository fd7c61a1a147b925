package app.coroutines;

/** What a backend request is made of: given the request being built (an InviteItem), it adds its path. */
public interface Source extends ActionFunction {
}
