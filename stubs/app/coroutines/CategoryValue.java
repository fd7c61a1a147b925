// Stand-in for a Lottie composition: Lottie's rendering is not rebuilt.
package app.coroutines;

/** A Lottie composition (a stand-in: Lottie's rendering is not rebuilt). */
public final class CategoryValue {
}
