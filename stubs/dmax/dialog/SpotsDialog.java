// Stand-in for dmax's SpotsDialog loading dialog, which no registry here serves.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class SpotsDialog {
    private SpotsDialog() {}

    public static class Builder {
        private Context context;
        private int theme;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /** A plain "Loading..." dialog in the given theme; a touch outside does not close it. */
        public AlertDialog build() {
            // Plain text message, no animated spots.
            AlertDialog d = new AlertDialog.Builder(context, theme).setMessage("Loading\u2026").create();
            d.setCanceledOnTouchOutside(false);
            return d;
        }
    }
}
