// Stand-in for the support library's AppCompatActivity: a framework Activity whose support action
// bar is the framework action bar (or the toolbar given to setSupportActionBar); i() is the short
// name of getSupportActionBar().
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public ActionBar i() {
        return getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
