package app.coroutines;

import android.location.Location;

/** A place on the earth, by latitude and longitude. */
public final class LocationPoint {
    public final float latitude;
    public final float longitude;

    public LocationPoint(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationPoint(Location location) {
        this((float) location.getLatitude(), (float) location.getLongitude());
    }
}
