package app.coroutines;

/** The instances that a recompose scope tracks (JobHandle.listener); none are tracked here. */
public final class Listener {
}
