package app.coroutines

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

/** An item of a package whose icon is asked for at a size (null for the default size). */
class IconRequest(userInfo: ShortcutTarget, itemKey: IconEntry, label: String, requestData: RequestData, requestedSize: Int?, params: Params) :
    AbstractIconRequest(userInfo, itemKey, label, requestData, requestData, requestedSize, params) {

    @JvmField val source: RequestData = requestData

    /** The package's icon. */
    override suspend fun fillDrawable(context: Context, allowFallback: Boolean): Drawable? =
        context.packageManager.getApplicationIcon(userInfo.packageName)

    /** Opens the package's launch activity, if it has one. */
    override fun launch(host: LaunchHost, view: View, source: LaunchSource?, options: Bundle?) {
        context.packageManager.getLaunchIntentForPackage(userInfo.packageName)?.let { host.startActivity(it, options) }
    }
}
