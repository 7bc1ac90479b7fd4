// Stand-in for the support library's action bar: hands each call on to the framework action bar,
// and does nothing when the activity has none.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setElevation(float elevation) {
        if (bar != null) bar.setElevation(elevation);
    }

    public void setTitle(CharSequence title) {
        if (bar != null) bar.setTitle(title);
    }

    public void hide() {
        if (bar != null) bar.hide();
    }
}
