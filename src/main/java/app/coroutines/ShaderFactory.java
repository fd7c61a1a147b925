package app.coroutines;

import android.graphics.Shader;

/** A brush that makes its shader for a size (width and height as float bits, packed in a long). */
public abstract class ShaderFactory {
    public abstract Shader create(long size);
}
