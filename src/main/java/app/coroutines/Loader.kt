package app.coroutines

/** Loads an item's data from its source; null when there is none. */
fun interface Loader {
    suspend fun load(request: AbstractIconRequest): LoadResult?
}

/** What a Loader found for an item. */
class LoadResult
