/*
 * Immutable value holding a float offset and two colour ints, all set once in the constructor.
 */
package app.coroutines;

public final class GradientStop {

    public final float offset;
    public final int startColor;
    public final int endColor;

    public GradientStop(float offset, int startColor, int endColor) {
        super();
        this.offset = offset;
        this.startColor = startColor;
        this.endColor = endColor;
    }

}
