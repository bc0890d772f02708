package app.ad;

/**
 * Window animation styles for the ad dialogs.
 */
final class Styles {
    /**
     * Fades the dialog window in and out (the framework's toast animation is a plain fade).
     */
    static final int FadeDialogAnimation = android.R.style.Animation_Toast;

    private Styles() {
    }
}
