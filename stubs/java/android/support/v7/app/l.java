// Stand-in for the support library's AlertDialog under its short name: a(View) sets the view,
// a(int, CharSequence, OnClickListener) sets a button; l.a_2(Context).a() creates one.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class l extends AlertDialog {

    l(Context context) {
        super(context);
    }

    public void a(View view) {
        setView(view);
    }

    public void a(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        @Override
        public l a() {
            return new l(context);
        }
    }
}
