/*
 * Holds the continuation state for a suspending PaletteSource.loadPalette call. Its int, boolean
 * and object fields keep the saved locals, including two wallpaper palettes, a color palette,
 * palette state and a theme config. invokeSuspend stores the incoming result, flags the label and
 * then calls loadPalette again, passing itself as the continuation.
 */
package app.coroutines;

import bitpit.launcher.theming.ColorPalette;
import bitpit.launcher.theming.WallpaperColorPalette;
import bitpit.launcher.theming.PaletteSource;

public final class WallpaperPaletteContinuation extends SuspendLambda {
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public WallpaperColorPalette L$0;
    public WallpaperColorPalette L$1;
    public ColorPalette L$2;
    public PaletteState L$3;
    public ThemeConfig L$4;
    public Object result;
    public int label;
    public final PaletteSource source;

    public WallpaperPaletteContinuation(PaletteSource source, SuspendLambda continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.source.loadPalette(false, false, null, null, this);
    }
}
