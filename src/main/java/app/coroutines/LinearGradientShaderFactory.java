/*
 * Makes a linear gradient shader for a given size: the colours and positions fixed at construction
 * are laid along a line whose ends come from the size and a 90 degree angle.
 */
package app.coroutines;

import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;

public final class LinearGradientShaderFactory extends ShaderFactory {

    /**
     * The arrays are stored as passed and read on each create call, so any later change to them
     * alters later shaders.
     */
    public final int[] colors;
    public final float[] positions;

    public LinearGradientShaderFactory(float[] positions, int[] colors) {
        super();
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public Shader create(long size) {

        // The size packs two floats into one long, the width's bits in the high 32 bits and the
        // height's in the low 32, and these lines unpack them.
        final float width = Float.intBitsToFloat((int) (size >> 32));
        final float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));

        final ValuePair endpoints =
            GradientGeometry.computeEndpoints(width, height, 90.0f);

        final PointF start = (PointF) endpoints.first;
        final PointF end = (PointF) endpoints.second;

        // CLAMP repeats the first and last colours beyond the ends of the line.
        return new LinearGradient(
            start.x, start.y, end.x, end.y,
            this.colors, this.positions, Shader.TileMode.CLAMP
        );
    }

}
