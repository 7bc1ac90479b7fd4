// Stand-in for the rating prompt library's button listener: onButtonClicked gets the button's
// DialogInterface value (-1 positive, -2 negative, -3 neutral).
package lib.dialog.common;

public interface DialogButtonListener {
    void onButtonClicked(int which);
}
