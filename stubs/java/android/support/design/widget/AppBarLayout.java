// Stand-in for the design library's AppBarLayout: a LinearLayout. setExpanded(false, ...) collapses
// it to its toolbar by hiding every other child; true shows them again. No animation.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toolbar;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof Toolbar)) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
