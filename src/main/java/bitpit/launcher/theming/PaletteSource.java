package bitpit.launcher.theming;

import android.app.WallpaperManager;
import android.content.Context;

import app.coroutines.PaletteState;
import app.coroutines.ResultUtils;
import app.coroutines.ResumableContinuation;
import app.coroutines.SuspendLambda;
import app.coroutines.SuspensionState;
import app.coroutines.ThemeConfig;
import app.coroutines.WallpaperPaletteContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Builds the launcher's colour palette from the wallpaper's colours. */
public class PaletteSource {
    public final Context context;

    public PaletteSource(Context context) {
        this.context = context;
    }

    /**
     * Reads the colours of the home (or lock) screen wallpaper off the main thread and builds the
     * palette: its primary, secondary and tertiary colour, dark when asked or when the wallpaper takes
     * no dark text. Without wallpaper colours the config's accent stands for all three. The palette
     * is kept in state and returned.
     */
    public Object loadPalette(boolean lockScreen, boolean dark, PaletteState state, ThemeConfig config,
                              ResumableContinuation continuation) {
        WallpaperPaletteContinuation frame;
        if (continuation instanceof WallpaperPaletteContinuation
                && (((WallpaperPaletteContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (WallpaperPaletteContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WallpaperPaletteContinuation(this, (SuspendLambda) continuation);
        }
        ResultUtils.throwOnFailure(frame.result);
        Object colors = frame.result;
        if (frame.label == 0) {
            frame.Z$0 = lockScreen;
            frame.Z$1 = dark;
            frame.L$3 = state;
            frame.L$4 = config;
            frame.label = 1;
            int which = lockScreen ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM;
            colors = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) ->
                    WallpaperColorPalette.of(WallpaperManager.getInstance(context).getWallpaperColors(which)), frame);
            if (colors == SuspensionState.COROUTINE_SUSPENDED) {
                return colors;
            }
        }
        WallpaperColorPalette wallpaper = (WallpaperColorPalette) colors;
        int accent = frame.L$4.accent;
        ColorPalette palette = wallpaper == null
                ? new ColorPalette(new int[]{accent, accent, accent}, frame.Z$1)
                : new ColorPalette(new int[]{wallpaper.primary, wallpaper.secondary, wallpaper.tertiary},
                        frame.Z$1 || !wallpaper.darkText);
        frame.L$3.palette = palette;
        return palette;
    }
}
