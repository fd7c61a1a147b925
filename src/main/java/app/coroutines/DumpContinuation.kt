/*
 * Builds debug text by resolving a DumpEntry through Koin from the given actions and loading each
 * shortcut id or cache key from several sources, with one entry per item and a blank line after
 * each.
 */
package app.coroutines

import org.koin.core.component.get

/**
 * Lists every shortcut with its values from the intent, database and backend sources.
 */
internal suspend fun dumpShortcuts(actions: SecretCommandActions): StringBuilder {
    val buffer = StringBuilder()
    val dumper = actions.get<DumpEntry>()
    val shortcuts = actions.get<ShortcutHost>().shortcuts
    for (shortcut in shortcuts) {
        val id = shortcut.userInfo.shortcutId
        // Each entry reads like "Label (id): [Intent: …], [Database: …], [Backend: …]".
        buffer.append(shortcut.label).append(" (").append(id)
            .append("): [Intent: ")
            .append(dumper.load(id, 1))
            .append("], [Database: ")
            .append(dumper.load(id, 2))
            .append("], [Backend: ")
            .append(dumper.load(id, 4))
            .append("]\n\n")
    }
    // An empty shortcut list yields an empty builder.
    return buffer
}

/**
 * Lists every cached key with its local and backend values.
 */
internal suspend fun dumpCacheMap(actions: SecretCommandActions): StringBuilder {
    val buffer = StringBuilder()
    for (key in cacheEntries().keys) {
        // Both casts throw if load returns null or a value that is not a collection, which stops
        // the whole dump.
        val local = actions.get<DumpEntry>().load(key, 2) as Collection<*>
        val backend = actions.get<DumpEntry>().load(key, 4) as Collection<*>
        buffer.append(key)
            .append(": [Local: ").append(local)
            .append("], [Backend: ").append(backend)
            .append("]\n\n")
    }
    return buffer
}
