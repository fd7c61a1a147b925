// Stand-in for the shortcut categories' sources: the backend (source 4) is not rebuilt and knows none.
package app.coroutines

import android.content.Intent
import bitpit.launcher.savesystem.Database
import java.util.concurrent.ConcurrentHashMap

/**
 * A shortcut's categories from each source: 1 its stored launch intents, 2 the database, 4 the backend (not
 * rebuilt: it knows none). Each answer is kept under its key.
 */
class DumpEntry(private val database: Database) {
    @JvmField
    val cache = ConcurrentHashMap<String, MutableMap<Int, Any?>>()

    fun load(id: String, source: Int): Any? {
        val values = ArrayList<String>()
        if (source != 4) {
            database.writable().rawQuery("SELECT launch_intents, categories FROM Shortcut WHERE shortcut_id = ?", arrayOf(id)).use {
                while (it.moveToNext()) {
                    if (source == 1) {
                        it.getString(0).lines().filter(String::isNotBlank).forEach { uri -> values.addAll(Intent.parseUri(uri, 0).categories.orEmpty()) }
                    } else {
                        values.addAll(it.getString(1).split(',').filter(String::isNotEmpty))
                    }
                }
            }
        }
        cache.getOrPut(id) { ConcurrentHashMap() }[source] = values
        return values
    }
}
