package com.google.android.gms.common.api;

import android.app.PendingIntent;

// Stand-in for Play services' Status: status code (0 or less is success), message and the
// resolution that can fix a failure.
public final class Status {
    public static final Status RESULT_SUCCESS = new Status(0, null, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null, null);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
