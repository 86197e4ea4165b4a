/*
 * Stand-in for MaterialStyledDialog (com.github.javiersantos.materialstyleddialogs), which no
 * registry serves. Shows the title, icon, description and buttons given through a plain
 * com.afollestad.materialdialogs.MaterialDialog (on the class path) and calls the callbacks.
 * The header style, darker overlay and icon animation are accepted and not drawn.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {
    private final MaterialDialog dialog;

    private MaterialStyledDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private Drawable icon;
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private MaterialDialog.SingleButtonCallback onPositive;
        private MaterialDialog.SingleButtonCallback onNegative;
        private Style style = Style.HEADER_WITH_ICON;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * build() never reads the stored style, so every style gives the same plain dialog; the
         * library itself switches its header between showing the icon and showing the title.
         */
        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder withDarkerOverlay(boolean darker) {
            return this;
        }

        public Builder withIconAnimation(boolean animate) {
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveText(int textRes) {
            return setPositiveText(context.getString(textRes));
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeText(int textRes) {
            return setNegativeText(context.getString(textRes));
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialStyledDialog build() {
            MaterialDialog.Builder b = new MaterialDialog.Builder(context)
                    .cancelable(cancelable)
                    .autoDismiss(autoDismiss);
            if (title != null) {
                b.title(title);
            }
            if (description != null) {
                b.content(description);
            }
            if (icon != null) {
                b.icon(icon);
            }
            if (positiveText != null) {
                b.positiveText(positiveText);
            }
            if (negativeText != null) {
                b.negativeText(negativeText);
            }
            if (onPositive != null) {
                b.onPositive(onPositive);
            }
            if (onNegative != null) {
                b.onNegative(onNegative);
            }
            return new MaterialStyledDialog(b.build());
        }

        public MaterialStyledDialog show() {
            MaterialStyledDialog d = build();
            d.dialog.show();
            return d;
        }
    }
}
