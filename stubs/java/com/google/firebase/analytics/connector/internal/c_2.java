// Stand-in for Firebase's analytics connector registration of the in-app-messaging origin ("fiam"):
// registers with AppMeasurement so the listener is told of every event measurement logs.
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;

public class c_2 implements a_2 {
    public c_2(AppMeasurement measurement, com.google.firebase.analytics.a.a_2.b_2 listener) {
        measurement.registerOnMeasurementEventListener(listener::a);
    }
}
