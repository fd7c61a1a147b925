// Stand-in for Compose's animations: a value goes to its target at once.
package app.coroutines;

/** Animated values (stand-in: the value goes to its target at once). */
final class Animations {
    static StateValue animateFloat(float target, Object spec, String label, Composer composer, int changed, int mask) {
        return () -> target;
    }
}
