// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation.
// One location result from AMapLocationClient: error code 0 with the place Android's
// LocationManager last knew, or a non-zero error code with its reason and no place.
package com.amap.api.location;

public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;
    /** The app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** The device knows no location (no provider has a last known fix). */
    public static final int ERROR_CODE_FAILURE_NOLOCATION = 14;

    /** The fix came from the GPS provider. */
    public static final int LOCATION_TYPE_GPS = 1;
    /** The fix came from another provider (network or passive). */
    public static final int LOCATION_TYPE_OTHER = 6;

    private final int errorCode;
    private final String errorInfo;
    private double latitude;
    private double longitude;
    private float accuracy;
    private int locationType;
    private String province = "";
    private String city = "";

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(double latitude, double longitude, float accuracy, int locationType) {
        this(LOCATION_SUCCESS, "success");
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.locationType = locationType;
    }

    void setAddress(String province, String city) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getLocationType() {
        return locationType;
    }

    /** The province from Android's Geocoder, or "" when it could not tell. */
    public String getProvince() {
        return province;
    }

    /** The city from Android's Geocoder, or "" when it could not tell. */
    public String getCity() {
        return city;
    }
}
