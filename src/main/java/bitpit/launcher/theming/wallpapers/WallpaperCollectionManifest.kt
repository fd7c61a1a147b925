/*
 * Serializable records for a collection's wallpapers, each with an id and a url.
 */
package bitpit.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** The wallpapers of a collection. */
@Serializable
data class WallpaperCollectionManifest(val wallpapers: List<WallpaperInfo>)

@Serializable
data class WallpaperInfo(val id: String, val url: String)
