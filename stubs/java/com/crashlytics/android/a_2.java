// Stand-in for the crash-reporting SDK's kit, started by Fabric (d.a.a.a.f): its init work makes its
// files dir (under ".Fabric/<id>" of its kit context) and keeps it in filesDir.
package com.crashlytics.android;

import java.io.File;

public class a_2 extends d.a.a.a.m<Void> {
    public volatile File filesDir;

    @Override
    protected Void c() {
        filesDir = d().getFilesDir();
        return null;
    }

    @Override
    public String s() {
        return "com.crashlytics.sdk.android.crashlytics";
    }

    @Override
    public String u() {
        return "2.10.1";
    }
}
