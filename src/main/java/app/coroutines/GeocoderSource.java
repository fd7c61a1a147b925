package app.coroutines;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Finds places through Android's Geocoder. */
public final class GeocoderSource implements WeatherSource {
    public final Context context;
    public final Geocoder geocoder;

    public GeocoderSource(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    /** The place at the point, with its address; null when the geocoder knows none. */
    public LocationResult reverseGeocode(LocationPoint point) throws IOException {
        List<Address> addresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
        return addresses == null || addresses.isEmpty() ? null : new LocationResult(point, addresses.get(0));
    }
}
