package app.coroutines

import android.content.Intent
import bitpit.launcher.savesystem.Database
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.dsl.module
import java.util.concurrent.ConcurrentHashMap

/** The container's onboarding completion and secret-command sources, loaded at the start. */
fun onboardingModule() = module {
    single { OnboardingCompletion() }
    single { ShortcutHost() }
    single { DumpEntry(get()) }
}

/** Tells whoever waits for the onboarding when it is done. */
class OnboardingCompletion {
    @JvmField
    val signal = MutableStateFlow<Any?>(null)
}

/** The onboarding's done signal. */
object OnboardingDone

/** The secret commands' actions: what they dump comes from the container. */
class SecretCommandActions : KoinComponent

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

/** The keys that the container's DumpEntry has loaded, with each source's last answer. */
fun cacheEntries(): Map<String, Map<Int, Any?>> = SecretCommandActions().get<DumpEntry>().cache
