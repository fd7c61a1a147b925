/*
 * Joins an address's locality, admin area and country with ", ", skipping null, empty and repeated
 * parts. Locality "Paris", admin area "Paris" and country "France" give "Paris, France".
 */
package app.coroutines;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

/** An address as one line: its place and country, else its address lines. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(Address address) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
            if (part != null && !part.isEmpty() && !parts.contains(part)) {
                parts.add(part);
            }
        }
        // Runs only when all three parts were missing; with no address lines the max index is -1,
        // so the result is "".
        for (int i = 0; parts.isEmpty() && i <= address.getMaxAddressLineIndex(); i++) {
            parts.add(address.getAddressLine(i));
        }
        return String.join(", ", parts);
    }
}
