// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener.
// Told each location result (see AMapLocationClient).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
