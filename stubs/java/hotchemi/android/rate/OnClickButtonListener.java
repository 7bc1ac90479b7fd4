// Stand-in for the rating prompt library's button listener: onClickButton gets the button's
// DialogInterface value (-1 positive, -2 negative, -3 neutral).
package hotchemi.android.rate;

public interface OnClickButtonListener {
    void onClickButton(int which);
}
