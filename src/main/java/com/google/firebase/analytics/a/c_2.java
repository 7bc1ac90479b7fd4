/*
 * Keeps one shared analytics connector per process and routes events, user properties and listener
 * registrations into an AppMeasurement instance. The static a creates that instance once under a
 * class lock. For the default app, it also subscribes to data-collection toggle events. Later
 * calls return the same object whatever arguments they pass. Registrations are stored by origin in
 * c, and each event or property call is dropped unless it passes the d_2 checks.
 */
package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.q;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;
import com.google.firebase.a.d_2;
import com.google.firebase.analytics.connector.internal.e_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 implements a_2 {
   /**
    * Declared volatile so the double-checked creation below publishes a fully built instance to
    * other threads.
    */
   private static volatile a_2 a;
   private final AppMeasurement b;
   /**
    * A ConcurrentHashMap of registered listener wrappers, keyed by origin.
    */
   final Map<String, com.google.firebase.analytics.connector.internal.a_2> c;

   private c_2(AppMeasurement measurement) {
      q.a(measurement);
      this.b = measurement;
      this.c = new ConcurrentHashMap<>();
   }

   public static a_2 a(FirebaseApp app, Context context, d_2 events) {
      q.a(app);
      q.a(context);
      q.a(events);
      q.a(context.getApplicationContext());
      // double-checked creation of the shared instance
      if (a == null) {
         synchronized (c_2.class) {
            if (a == null) {
               Bundle bundle = new Bundle(1);
               // The toggle subscription and the default flag are only set up when app.isDefaultApp()
               // is true. Otherwise AppMeasurement gets an empty bundle.
               if (app.isDefaultApp()) {
                  // Runnable::run delivers each toggle event on the publishing thread. The handler
                  // forwards the event's enabled flag to the measurement instance under the class
                  // lock.
                  events.a(com.google.firebase.a_2.class, Runnable::run, event -> {
                     boolean enabled = ((com.google.firebase.a_2) event.a()).a;
                     synchronized (c_2.class) {
                        ((c_2) a).b.zza(enabled);
                     }
                  });
                  bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
               }
               a = new c_2(AppMeasurement.zza(context, bundle));
            }
         }
      }
      return a;
   }

   /**
    * True only for a non-empty origin that has a non-null entry in c.
    */
   private final boolean a(String origin) {
      return !origin.isEmpty() && this.c.containsKey(origin) && this.c.get(origin) != null;
   }

   @Override
   public a_2.a_3 a(String origin, a_2.b_2 listener) {
      q.a(listener);
      if (!com.google.firebase.analytics.connector.internal.d_2.a(origin)) {
         return null;
      }
      if (this.a(origin)) {
         return null;
      }
      AppMeasurement measurement = this.b;
      Object registered;
      if ("fiam".equals(origin)) {
         registered = new com.google.firebase.analytics.connector.internal.c_2(measurement, listener);
      } else if ("crash".equals(origin)) {
         registered = new e_2(measurement, listener);
      } else {
         registered = null;
      }
      if (registered != null) {
         ((Map) this.c).put(origin, registered);
         return new b_2(this, origin);
      }
      return null;
   }

   @Override
   public void a(String origin, String name, Bundle params) {
      // A null bundle becomes an empty one, so the checks below always receive a bundle.
      if (params == null) {
         params = new Bundle();
      }
      if (!com.google.firebase.analytics.connector.internal.d_2.a(origin)) {
         return;
      }
      if (!com.google.firebase.analytics.connector.internal.d_2.a(name, params)) {
         return;
      }
      if (!com.google.firebase.analytics.connector.internal.d_2.a(origin, name, params)) {
         return;
      }
      this.b.logEventInternal(origin, name, params);
   }

   @Override
   public void a(String origin, String name, Object value) {
      if (!com.google.firebase.analytics.connector.internal.d_2.a(origin)) {
         return;
      }
      if (!com.google.firebase.analytics.connector.internal.d_2.a(origin, name)) {
         return;
      }
      // Reached only when both the origin and the origin-name pair pass the checks.
      this.b.setUserPropertyInternal(origin, name, value);
   }
}
