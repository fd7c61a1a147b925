/*
 * Builds one of many preconfigured objects on demand, chosen by an integer fixed at construction.
 * The objects include serializers for clock style, purchase, pricing, referrer and debug models,
 * observable initial values, a channel, sorted provider definition lists, service selections and
 * an LRU cache. Each compute() call runs exactly one switch branch. The kind field is the only
 * state, and kinds outside 0 to 28 fall through to a DefaultHolder.
 */
package app.coroutines;

import android.util.LruCache;

import bitpit.launcher.ataglance.ClockStyleType;
import bitpit.launcher.ataglance.OverlapClockStyle$Serialized;
import bitpit.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import bitpit.launcher.backend.purchase.stripe.model.PriceEntry;
import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import bitpit.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import bitpit.launcher.backend.purchase.stripe.model.PurchaseOffer;
import bitpit.launcher.backend.purchase.stripe.model.PurchaseRequest;
import bitpit.launcher.play_store.ReferrerDetails;
import bitpit.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import bitpit.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData;
import bitpit.launcher.themes.PredefinedThemesFont$Default;
import bitpit.launcher.themes.PredefinedThemesFont$Pro;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * A Computation whose result depends only on kind, so separate instances of the same kind produce
 * equally configured results.
 */
public final class ComputationFactory implements Computation {
   /**
    * Selects the switch branch in compute(); it is final, so an instance always yields the same
    * kind of object.
    */
   public final int kind;
   public ComputationFactory(int kind) {
       this.kind = kind;
   }
	@Override
	 public final Object compute() {
		// Only the case 16 branch assigns this, and only when its sorted list is empty, so every
		// other path through that branch returns null.
		ArrayList result = null;
		switch (this.kind) {
			case 0:
			{
			// Reading the companion field forces that class to be initialized before
			// ClockStyleType's serializer is returned.
			OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
			return ClockStyleType.Companion.serializer();
			}
	  case 1:
			return new SharedState();
	  case 2:
			return ChannelFactory.create(Integer.MAX_VALUE, 0, 6);
		  case 3:
		  {
			     PlayPurchaseSignInRequest.Companion companion = PlayPurchaseSignInRequest.Companion;
			     return new IndexedSerializer(1);
		  }
		  case 4:
			     // A singleton serializer under the serial name "default" for the default theme
			     // font object, with no annotations.
			     return new SingletonSerializer("default", PredefinedThemesFont$Default.INSTANCE, new Annotation[0]);
		  case 5:
			     // The same construction as case 4, but under the name "neo" for the Pro font
			     // object.
			     return new SingletonSerializer("neo", PredefinedThemesFont$Pro.INSTANCE, new Annotation[0]);
		  case 6:
		  {
			     PriceEntry.Companion companion = PriceEntry.Companion;
			     return new IndexedSerializer(0);
		  }
		  case 7:
		  {
			     PriceEntry.Companion companion = PriceEntry.Companion;

			     return new IndexedSerializer(2);
		  }
		  case 8:
		  {
			     PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;

			     return new IndexedSerializer(3);
		  }
		  case 9:
		  {
			     PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;

			     return new IndexedSerializer(1);
		  }
		  case 10:
		  {
			     PricingOverviewResponse.Companion companion = PricingOverviewResponse.Companion;
			     // Pairs the license type serializer as key with the purchase offer serializer as
			     // value.
			     return new KeyValueSerializer(ProLicenseType.Companion.serializer(), PurchaseOffer.Companion.serializer());
		  }
		  case 11:
			     // An observable seeded with DisplayMode.NONE as its starting value.
			     return ObservableValues.of(DisplayMode.NONE);
		  case 12:
			     return ObservableValues.of(Boolean.FALSE);
		  case 13:
			     // The serial names are matched to ProLicenseType.values() by position, so
			     // "lifetime" and "yearly" must stay in enum declaration order and both arrays
			     // must match the constant count.
			     return EnumSerializers.create("bitpit.launcher.backend.purchase.stripe.model.ProLicenseType", ProLicenseType.values(), new String[]{"lifetime", "yearly"}, new Annotation[][]{null, null});
		  case 14:
		  {
			     PurchaseRequest.Companion companion = PurchaseRequest.Companion;
			     // The same license type serializer that case 10 uses for its keys.
			     return ProLicenseType.Companion.serializer();
		  }
		  case 15:
		  {
			     // Sorts the entries with comparator kind 10, then binds each provider to the
			     // EntryService lookup; an empty entry list yields an empty ArrayList.
			     List sortedEntries = ListOps.sortedWith((List) EntryLists.entries.getValue(), new EntryComparator(10));
			     ArrayList definitions = new ArrayList<>();
			     int size = sortedEntries.size();

			     for (int index = 0; index < size; index++) {
				ModuleProvider provider = (ModuleProvider) sortedEntries.get(index);
				    // The definition list is built in sorted order, one BoundDefinition per
				    // provider.
				    ProviderDefinition definition = new ProviderDefinition(provider, null, 6);
				    ClassLookup type = ClassLookup.lookup(EntryService.class);
				    definitions.add(new BoundDefinition(definition, type));
			     }

			     return definitions;
		  }
		  case 16:
		  {
			     List sortedEntries = ListOps.sortedWith((List) EntryLists.extraEntries.getValue(), new EntryComparator(11));
			     ArrayList definitions = new ArrayList<>();
			     // An empty sorted list returns a fresh empty list, while a non-empty one is
			     // passed on through ListItems.process() and the branch returns null.
			     if (sortedEntries.size() <= 0) {
				result = definitions;
			     } else {
				// null check on the first entry before handing it on
				sortedEntries.get(0).getClass();
				ListItems.process();
			     }
			       return result;
		  }
		case 17:
		{
		     ReferrerDetails.Companion companion = ReferrerDetails.Companion;
		     StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
		     // One string serializer instance serves as both key and value serializer, giving a
		     // string-to-string map form.
		     return new KeyValueSerializer(stringSerializer, stringSerializer);
		}
		case 18:
		     return new RuntimeRegistry();
		case 19:
		{
		     // Reading the static field forces ConfigHolder to initialize; the branch itself
		     // always returns null.
		     Config config = ConfigHolder.config;
		     return null;
		}
		case 20:
		     return new CounterHolder(0);
		case 21:
		{
		     // Touching the properties array initializes SettingsDelegates before the shared
		     // completed result is returned.
		     PropertyRef[] properties = SettingsDelegates.properties;
		     return CompletedResult.INSTANCE;
		}
		case 22:
		{
		     SecretCommandHelper$runCommandInternal$DebugUsageData.Companion companion = SecretCommandHelper$runCommandInternal$DebugUsageData.Companion;
		     return new SerializerWrapper(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.Companion.serializer());
		}
		case 23:
		     return new EntryState(new TitledEntry(0, "Secret commands", 0L, 0, 29));
		case 24:
		     return new SessionState();
		case 25:
		{
		     // Same pattern as case 19: TrackerHolder is initialized, and null is returned.
		     Tracker tracker = TrackerHolder.tracker;
		     return null;
		}
		case 26:
		{
		     // service lookup over the bundled providers
		     Iterator iterator;
		     try {
			// The iterator covers a one-element array holding a new ModuleProvider, and any
			// failure building it is rethrown as ServiceConfigurationError with the original
			// cause.
			iterator = Arrays.asList(new ModuleProvider[]{new ModuleProvider()}).iterator();
		     } catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		     }

		     // Collects the iterator into a list and lets ServiceSelection.select pick the result
		     // from it.
		     return ServiceSelection.select(SequenceOps.toList(SequenceOps.fromIterator(iterator)));
		}
		case 27:
		{
		     // service lookup over the bundled providers (none bundled)
		     Iterator iterator;
		     try {
			// The provider array is empty, so select receives an empty list.
			iterator = Arrays.asList(new ExtensionProvider[0]).iterator();
		     } catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		     }

		     return ServiceSelection.select(SequenceOps.toList(SequenceOps.fromIterator(iterator)));
		}
		case 28:
		     // Android's LruCache counts each entry as size 1 by default, so this holds at most 64
		     // entries before evicting the least recently used.
		     return new LruCache<>(64);
		default:
		     return new DefaultHolder();
		}
	 }

}
