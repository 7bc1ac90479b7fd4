// Stand-in for Firebase's analytics connector registration of the crash origin ("crash"): registers
// with AppMeasurement as c_2 does.
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.AppMeasurement;

public class e_2 extends c_2 {
    public e_2(AppMeasurement measurement, com.google.firebase.analytics.a.a_2.b_2 listener) {
        super(measurement, listener);
    }
}
