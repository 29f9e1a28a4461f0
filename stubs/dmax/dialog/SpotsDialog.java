/*
 * Stand-in for com.github.d-max:spots-dialog, whose served versions (0.4, 0.7) have no Builder:
 * a plain progress dialog that shows the builder's message beside a spinning progress bar.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SpotsDialog extends AlertDialog {
    private SpotsDialog(Context context, int theme, String message) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(48, 48, 48, 48);
        layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // A standard spinning ProgressBar stands in here for the animated row of dots that the
        // real SpotsDialog draws.
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(48, 0, 0, 0);
        layout.addView(text);
        setView(layout);
        setCancelable(false);
    }

    public static class Builder {
        private Context context;
        private String message;
        private int theme;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context, theme, message);
        }
    }
}
