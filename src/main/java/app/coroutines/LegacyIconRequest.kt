package app.coroutines

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

/** A launcher activity of an installed package (item type 0), as the home screen and app list show it. */
class LegacyIconRequest(userInfo: ShortcutTarget, itemKey: IconEntry, label: String, requestData: RequestData, params: Params) :
    AbstractIconRequest(userInfo, itemKey, label, requestData, requestData, null, params) {

    override val isCacheEnabled: Boolean
        get() = true

    /** The activity's icon; without one, the default icon when a fallback is allowed, else null. */
    override suspend fun fillDrawable(context: Context, allowFallback: Boolean): Drawable? {
        val pm = context.packageManager
        return try {
            pm.getActivityIcon(userInfo.component!!)
        } catch (e: PackageManager.NameNotFoundException) {
            if (allowFallback) pm.defaultActivityIcon else null
        }
    }

    override fun launch(host: LaunchHost, view: View, source: LaunchSource?, options: Bundle?) {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(userInfo.component)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.sourceBounds = Rect().also { view.getGlobalVisibleRect(it) }
        host.startActivity(intent, options)
    }

    /** Puts the item at index of home feed feedId; an item whose key is out of the stored ranges is refused first. */
    fun save(feedId: Int, index: Int) {
        validatePersistable()
        database.writable().execSQL(
            "INSERT OR REPLACE INTO Feed (id, type, item_id, item_type, item_index) VALUES (?, 0, ?, ?, ?)",
            arrayOf<Any>(feedId, itemKey.subId, itemKey.type, index),
        )
    }

    companion object {
        /** The launcher activities that the PackageManager lists for the request's user, each keyed by its component and user. */
        @JvmStatic
        fun loadAll(params: Params, requestData: RequestData): List<LegacyIconRequest> {
            val pm = params.context.packageManager
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            return pm.queryIntentActivities(intent, 0).map { info ->
                val component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                val target = ShortcutTarget(component.packageName, component, requestData.data)
                val key = IconEntry("${component.flattenToString()}/${requestData.data}".hashCode() and 0xFFFFFF, 0)
                LegacyIconRequest(target, key, info.loadLabel(pm).toString(), requestData, params)
            }
        }
    }
}
