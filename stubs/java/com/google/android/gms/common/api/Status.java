package com.google.android.gms.common.api;

import android.app.PendingIntent;

// Stand-in for Play services' Status: status code f (0 or less is success), message g and the
// resolution h that can fix a failure. j is success, n an internal error.
public final class Status {
    public static final Status j = new Status(0, null, null);
    public static final Status n = new Status(8, null, null);

    public final int f;
    public final String g;
    public final PendingIntent h;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.f = statusCode;
        this.g = statusMessage;
        this.h = resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + f + ", message=" + g + "}";
    }
}
