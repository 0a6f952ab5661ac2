package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

// Stand-in for Google sign-in's hub activity: the result code (F) and data (G) it finishes with.
public class SignInHubActivity extends Activity {
    public int F;
    public Intent G;
}
