/*
 * Gives four value types serializers by delegating every KSerializer member to an
 * IndexedSerializer chosen by index: 0 for amounts, 1 for UUIDs, 2 for currencies, 3 for locales.
 */
package bitpit.launcher.backend

import app.coroutines.IndexedSerializer
import kotlinx.serialization.KSerializer
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.UUID

/** The backend's value types as their texts (see IndexedSerializer). */
@Suppress("UNCHECKED_CAST")
class AmountSerializer : KSerializer<BigDecimal> by (IndexedSerializer(0) as KSerializer<BigDecimal>)

@Suppress("UNCHECKED_CAST")
class UuidSerializer : KSerializer<UUID> by (IndexedSerializer(1) as KSerializer<UUID>)

@Suppress("UNCHECKED_CAST")
class CurrencySerializer : KSerializer<Currency> by (IndexedSerializer(2) as KSerializer<Currency>)

@Suppress("UNCHECKED_CAST")
class LocaleSerializer : KSerializer<Locale> by (IndexedSerializer(3) as KSerializer<Locale>)
