/*
 * Stores in the static cityName the province of the first enabled provider that has a last known
 * fix, looked up with the Geocoder. It does nothing when neither location permission is granted,
 * when no provider has a fix, or when the lookup finds no address. In those cases cityName keeps
 * whatever an earlier call set.
 */
package com.example.ldb.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/** Province name of the last known location, looked up at once; null when unknown. */
public class LocationUtils {
    public static String cityName;

    public static void getCNByLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // Providers are tried in the order getProviders returns them, and the first non-null
            // fix wins even if another provider holds a newer one.
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) {
                    location = l;
                    break;
                }
            }
            if (location == null) {
                return;
            }
            // Asks for at most one address; getAdminArea gives its province-level area.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                cityName = addresses.get(0).getAdminArea();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
