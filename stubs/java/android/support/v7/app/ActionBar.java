// Stand-in for the support library's action bar: hands each call on to the framework action bar,
// and does nothing when the activity has none. Meanings read from the callers: d(boolean)
// home-as-up, a(float) elevation, a(CharSequence) title, i() hide.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void d(boolean homeAsUp) {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void a(float elevation) {
        if (bar != null) bar.setElevation(elevation);
    }

    public void a(CharSequence title) {
        if (bar != null) bar.setTitle(title);
    }

    public void i() {
        if (bar != null) bar.hide();
    }
}
