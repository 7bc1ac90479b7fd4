// Stand-in for Firebase's analytics connector listener registration: what the connector keeps per origin.
package com.google.firebase.analytics.connector.internal;

public interface a_2 {}
