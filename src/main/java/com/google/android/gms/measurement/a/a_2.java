/*
 * Wraps a single delegate and forwards every call to it, adapting names and arguments. a(Bundle)
 * and b(Bundle) both call the delegate's two-argument a, passing false and true respectively; only
 * b returns the resulting Bundle. c(), d(), e() and f() return the delegate's g(), c(), d() and
 * e(), and c(Bundle) goes to the delegate's one-argument a. The static factory builds a delegate
 * from the context, strings and extras and returns the result of its f().
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import b.a.b.a.d.g.Nf;

import java.util.List;
import java.util.Map;

public class a_2 {
   private final Nf a;

   public a_2(Nf delegate) {
      this.a = delegate;
   }

   public static a_2 a(Context context, String tag, String key, String value, Bundle extras) {
      return Nf.a(context, tag, key, value, extras).f();
   }

   public long a() {
      return this.a.a();
   }

   public List<Bundle> a(String origin, String prefix) {
      return this.a.a(origin, prefix);
   }

   public Map<String, Object> a(String origin, String prefix, boolean includeInternal) {
      return this.a.a(origin, prefix, includeInternal);
   }

   public void a(Activity activity, String screenName, String screenClass) {
      this.a.a(activity, screenName, screenClass);
   }

   public void a(Bundle bundle) {
      this.a.a(bundle, false);
   }

   public void a(String value) {
      this.a.a(value);
   }

   public void a(String origin, String name, Bundle params) {
      this.a.a(origin, name, params);
   }

   public void a(String origin, String name, Object value) {
      this.a.a(origin, name, value);
   }

   public Bundle b(Bundle bundle) {
      return this.a.a(bundle, true);
   }

   public String b() {
      return this.a.b();
   }

   public void b(String value) {
      this.a.b(value);
   }

   public void b(String origin, String name, Bundle params) {
      this.a.b(origin, name, params);
   }

   public int c(String origin) {
      return this.a.c(origin);
   }

   public String c() {
      return this.a.g();
   }

   public void c(Bundle bundle) {
      this.a.a(bundle);
   }

   public String d() {
      return this.a.c();
   }

   public String e() {
      return this.a.d();
   }

   public String f() {
      return this.a.e();
   }
}
