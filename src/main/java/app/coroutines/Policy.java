package app.coroutines;

/** A policy that a provider hands out. */
public interface Policy {
}
