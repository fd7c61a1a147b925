package app.coroutines;

import android.location.Address;

/** A place found by the geocoder: its point and its address. */
public final class LocationResult {
    public final LocationPoint point;
    public final Address address;

    public LocationResult(LocationPoint point, Address address) {
        this.point = point;
        this.address = address;
    }
}
