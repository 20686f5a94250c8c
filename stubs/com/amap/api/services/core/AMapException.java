// Stand-in for AMap's search SDK (com.amap.api:search): a failed search, with AMap's error code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The code the SDK gives when AMap's service can't be reached or read. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
    private final int errorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
