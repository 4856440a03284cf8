// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient.
// A location service, as a plain stand-in: startLocation reports, once and on the main thread,
// the newest last known location of Android's LocationManager (skipping mock fixes unless the
// option allows them), with province and city from Android's Geocoder when the option asks for
// the address and a Geocoder can tell; with no permission or no known location it reports an
// error code instead. It never makes up a place.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        final AMapLocationClientOption opt = option;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate(opt);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        }, "amap-location");
        worker.setDaemon(true);
        worker.start();
    }

    private AMapLocation locate(AMapLocationClientOption opt) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOLOCATION, "no location service");
        }
        Location best = null;
        boolean denied = false;
        List<String> providers = manager.getAllProviders();
        for (String provider : providers) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                denied = true;
                continue;
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (location == null || (!opt.isMockEnable() && isMock(location))) {
                continue;
            }
            if (best == null || location.getTime() > best.getTime()) {
                best = location;
            }
        }
        if (best == null) {
            return denied
                    ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission denied")
                    : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOLOCATION, "no known location");
        }
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_OTHER;
        AMapLocation result = new AMapLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(), type);
        if (opt.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.setAddress(addresses.get(0).getAdminArea(), addresses.get(0).getLocality());
                }
            } catch (Exception e) {
                // No address: province and city stay "".
            }
        }
        return result;
    }

    private static boolean isMock(Location location) {
        return Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
    }
}
