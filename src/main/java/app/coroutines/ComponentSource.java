package app.coroutines;

/** Where the arcade game gets its effects from. */
public interface ComponentSource {
}
