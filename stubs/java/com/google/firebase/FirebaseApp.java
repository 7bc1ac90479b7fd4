// Stand-in for Firebase's FirebaseApp: the one default app of the process, set up by initializeApp(Context).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {}

    /** Initializes the default app once and returns it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** Whether this is the default app: always, as it is the only one. */
    public boolean isDefaultApp() {
        return true;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
