// Stand-in for the support library's AppCompatActivity: a framework Activity whose support action
// bar is the framework action bar (or the toolbar given to setSupportActionBar).
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
