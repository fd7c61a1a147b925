/*
 * Base class for an icon request identified by an IconEntry. Equality and hashing use only
 * itemKey, so two requests with the same key count as the same entry in sets and maps. The
 * constructor looks up the user's type once and fixes the primary and private-space flags.
 * Drawables load lazily through the subclass's fillDrawable. Each result is stored either in the
 * shared cache under itemKey or in this instance's own fields, depending on isCacheEnabled, and a
 * null result becomes a transparent ColorDrawable(0), so later calls return the stored value
 * instead of filling again.
 */
package app.coroutines

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import bitpit.launcher.savesystem.Database
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractIconRequest(
    @JvmField val userInfo: ShortcutTarget,
    @JvmField val itemKey: IconEntry,
    @JvmField val label: String,
    val requestData: RequestData,
    val dataSource: DataSource,
    @JvmField val requestedSize: Int?,
    params: Params,
) {

    protected val context: Context = params.context
    protected val cache = params.cache
    protected val database: Database = params.database
    @JvmField protected val preferences = params.preferences
    protected val persistableSource = params.persistableSource
    protected val resourceProvider = params.resourceProvider

    open val isRemoteOnly: Boolean
        get() = false
    open val isEnabledByDefault: Boolean
        get() = false
    open val supportsWorkProfile: Boolean
        get() = true

    /**
     * Each instance takes the next value from one shared atomic counter, so instances created on
     * different threads still get distinct values.
     */
    private val counterId: Int = idCounter.getAndIncrement()
    private val userManagerProvider = params.userManagerProvider
    private val primaryUser: Boolean
    private val privateSpaceUser: Boolean

    /**
     * When userInfo.user is null, userType stays null, so both flags below are false.
     */
    init {
        val userType = userInfo.user?.let { user ->
            userManagerProvider.getUserType(user)
        }
        primaryUser = userType == UserType.PRIMARY
        privateSpaceUser = userType == UserType.PRIVATE_SPACE
    }

    private val usageStatsProvider = UsageStatsProvider(::makeUsageStatsIntent)


    /**
     * True only for a private-space user whose subclass turns off database use through
     * canUseDatabase.
     */
    internal val isPrivateSpaceUnsupported: Boolean
        get() = privateSpaceUser && !canUseDatabase()

    open fun canUseDatabase(): Boolean = true

    open val isCacheEnabled: Boolean
        get() = false

    open val isAsyncOnly: Boolean
        get() = false

    open val canBeShared: Boolean
        get() = true
    /**
     * Whether loading from the source must yield a result.
     */
    open val isLabelRequired: Boolean
        get() = true
    /**
     * Whether the item is persistable.
     */
    open val isPersistableItem: Boolean
        get() = this is LegacyIconRequest
    open val isLegacyItem: Boolean
        get() = this is LegacyIconRequest
    open val isShortcut: Boolean
        get() = this is LegacyIconRequest

    /**
     * A missing requested size resolves to 0.
     */
    internal val resolvedSize = requestedSize ?: 0
    /**
     * When isCacheEnabled is true, the getter reads cache.drawables and ignores the backing field,
     * while the setter still writes only the field; this is why loadDrawable writes the cache
     * directly in that case.
     */
    internal var drawable: Drawable? = null
        get() {
            return if (isCacheEnabled) cache.drawables[itemKey] else field
        }
    private var fallbackDrawable: Drawable? = null
        get() {
            return if (isCacheEnabled) cache.cachedDrawables[itemKey] else field
        }

    open suspend fun loadFromSource(loader: Loader): LoadResult? = loader.load(this)

    companion object {
        val sharedMap = MapFactory.newLinkedHashMap()

        val VALUE_17: MColor = MColor(17)
        val VALUE_18: MColor = MColor(18)
        val VALUE_19: MColor = MColor(19)

        private val idCounter = AtomicInteger()
    }

    /**
     * A null user or component yields a null serial or package, which is passed on to
     * getContentUri as it is.
     */
    private fun makeUsageStatsIntent(): Intent {
        val userSerial = userInfo.user?.let { user ->
            userManagerProvider.getSerialNumberForUser(
                user,
            )
        }
        val packages = userInfo.component?.packageName
        return Intent(Intent.ACTION_VIEW)
            .setData(
                WorkProfilePackageProvider.getContentUri(userSerial, packages),
            )
    }

    /**
     * The check throws IllegalStateException if the result is null while isLabelRequired is true,
     * or non-null while it is false.
     */
    protected suspend fun loadData(loader: Loader): LoadResult? {
        val result = loadFromSource(loader)
        // A result is expected exactly when a label is required.
        check((result != null) == isLabelRequired)
        return result
    }

    override fun toString(): String {
        return "Ii(l=***, i=$itemKey)"
    }

    /**
     * Final, and based only on itemKey like equals, so label, user and size never affect identity
     * and subclasses cannot make the two disagree.
     */
    final override fun hashCode(): Int {
        return itemKey.stableHashCode()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AbstractIconRequest) {
            return false
        }
        return itemKey == other.itemKey
    }

    open fun getStableId(): Long? = null

    fun hasStableId(): Boolean = getStableId() != null

    /**
     * subId must be nonzero and fit in 24 bits, and type must fit in 8 bits. For example, subId
     * 0x1000000 gives 1 after ushr 24 and fails, and a negative subId fails the same way.
     */
    protected fun validatePersistable() {
        check(itemKey.subId != 0) { "SubId of $itemKey is 0" }
        check(itemKey.subId ushr 24 == 0) { "SubId of $itemKey exceeds bit range" }
        check(itemKey.type ushr 8 == 0) { "Type of $itemKey type exceeds bit range" }
        check(isPersistableItem) { "$this is not persistable because isPersistable is false." }
    }

    abstract suspend fun fillDrawable(context: Context, allowFallback: Boolean): Drawable?

    suspend fun loadDrawable(context: Context): Drawable {
        drawable?.let { return it }
        val loaded = fillDrawable(context, false) ?: ColorDrawable(0)
        if (isCacheEnabled) {
            cache.drawables[itemKey] = loaded
        } else {
            drawable = loaded
        }
        return loaded
    }

    suspend fun loadFallbackDrawable(context: Context): Drawable {
        fallbackDrawable?.let { return it }
        // The fallback path passes allowFallback as true and keeps its result apart from the main
        // drawable, so each of the two is filled separately.
        val loaded = fillDrawable(context, true) ?: ColorDrawable(0)
        if (isCacheEnabled) {
            cache.cachedDrawables[itemKey] = loaded
        } else {
            fallbackDrawable = loaded
        }
        return loaded
    }

    abstract fun launch(
        host: LaunchHost,
        view: View,
        source: LaunchSource? = null,
        options: Bundle? = LaunchOptions.makeBundle(view, context),
    )

    protected open fun fillAccessibilityInfo(info: AccessibilityInfoSink, viewSize: Rect, elements: Bundle) {
        // Throws IllegalArgumentException unless isShortcut is true, which by default holds only
        // for LegacyIconRequest instances.
        require(isShortcut)
        info.fill(userInfo, null, viewSize, elements)
    }

}
