package app.coroutines

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.dsl.module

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

/** The keys that the container's DumpEntry has loaded, with each source's last answer. */
fun cacheEntries(): Map<String, Map<Int, Any?>> = SecretCommandActions().get<DumpEntry>().cache
