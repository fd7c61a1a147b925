package bitpit.launcher.backend.purchase.stripe.model

import app.coroutines.ProLicenseType
import bitpit.launcher.backend.AmountSerializer
import bitpit.launcher.backend.CurrencySerializer
import bitpit.launcher.backend.LocaleSerializer
import bitpit.launcher.backend.UuidSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.UUID

/** A price as the backend states it. */
@Serializable
data class PriceEntry(
    @Serializable(with = AmountSerializer::class) val amount: BigDecimal,
    @Serializable(with = CurrencySerializer::class) val currency: Currency,
)

/** Asks the backend for the prices that this client is offered. */
@Serializable
data class PricingOverviewRequest(
    @Serializable(with = LocaleSerializer::class) val locale: Locale,
    @Serializable(with = UuidSerializer::class) val clientId: UUID,
)

/** The offer for each licence type. */
@Serializable
data class PricingOverviewResponse(val offers: Map<ProLicenseType, PurchaseOffer>)

/** One offer: its price. */
@Serializable
data class PurchaseOffer(val price: PriceEntry)

/** Asks the backend to start buying a licence of the type. */
@Serializable
data class PurchaseRequest(val licenseType: ProLicenseType)
