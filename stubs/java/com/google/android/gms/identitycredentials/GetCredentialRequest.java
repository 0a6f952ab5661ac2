package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;

import unnamed.SafeParcelBase;

// Stand-in for Play services' identity-credential request: the request data as a bundle.
public final class GetCredentialRequest extends SafeParcelBase {
    public final Bundle data;

    public GetCredentialRequest(Bundle data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
    }
}
