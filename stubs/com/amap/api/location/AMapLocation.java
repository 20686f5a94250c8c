// Stand-in for AMap's location SDK (com.amap.api:location, needs the maker's key and servers):
// a position with AMap's error code and info, and its city when the address was asked for.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;

    /** A fix: the device's position and its city ("" when it was not asked for or not found). */
    AMapLocation(Location position, String city) {
        super(position);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.city = city;
    }

    /** No fix: AMap's error code and what it means. */
    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
