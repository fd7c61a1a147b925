package app.coroutines;

/** The head of a modifier chain. */
public final class RootNode extends ChainNode {
}
