package app.coroutines

/** Reads results of JSON work. */
object JsonHelper {
    /** The value of a Result, or null for a failure. */
    @JvmStatic
    fun unwrap(result: Any?): Any? = (result as Result<*>).getOrNull()
}
