package bitpit.launcher.icon

import android.graphics.Path

/** An icon's outline, as a path in a 100 x 100 box. */
class IconShape(val path: Path) {

    companion object {
        /** The default shape: a circle filling the box. */
        fun defaultShape() = IconShape(Path().apply { addCircle(50f, 50f, 50f, Path.Direction.CW) })
    }
}
