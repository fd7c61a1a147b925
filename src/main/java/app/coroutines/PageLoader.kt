/*
 * Loads a page by fetching from the source and tagging it with the request's key; the fetch itself
 * takes nothing from the request.
 */
package app.coroutines

class PageLoader(@JvmField val source: PageSource) {
    suspend fun load(request: PageRequest): PageResult =
        PageResult(source.fetch(), request.key)
}
