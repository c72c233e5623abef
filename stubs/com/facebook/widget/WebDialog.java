// Stand-in for the Facebook SDK: a feed dialog built in code showing the post's fields with Share and Cancel; nothing is sent.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle params;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            this.context = context;
            this.params = params == null ? new Bundle() : new Bundle(params);
        }

        public FeedDialogBuilder setDescription(String description) {
            params.putString("description", description);
            return this;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() { return new WebDialog(context, params, listener); }
    }

    private static int posts;

    private final OnCompleteListener listener;
    private final Button shareButton;
    private final Button cancelButton;
    private boolean answered;

    public WebDialog(Context context, Bundle params, OnCompleteListener listener) {
        super(context);
        this.listener = listener;
        setTitle("Share");
        // This stub builds the dialog from plain views showing the post's fields, unlike the
        // Facebook SDK, whose WebDialog loads the feed dialog page from Facebook in a WebView.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[] { "name", "caption", "description", "link", "picture" }) {
            if (params.getString(key) == null) continue;
            TextView line = new TextView(context);
            line.setText(params.getString(key));
            line.setTag(key);
            root.addView(line);
        }
        LinearLayout buttons = new LinearLayout(context);
        shareButton = button(context, buttons, "Share");
        cancelButton = button(context, buttons, "Cancel");
        root.addView(buttons);
        setContentView(root);

        // Share here makes up a numbered post_id locally and sends nothing, whereas the Facebook
        // SDK posts through that web page and returns the id the server gives.
        shareButton.setOnClickListener(v -> {
            Bundle values = new Bundle();
            values.putString("post_id", "post_" + nextPost());
            answer(values, null);
        });
        cancelButton.setOnClickListener(v -> answer(new Bundle(), new FacebookOperationCanceledException()));
        setOnCancelListener(d -> answer(new Bundle(), new FacebookOperationCanceledException()));
    }

    private static Button button(Context context, LinearLayout row, String text) {
        Button b = new Button(context);
        b.setText(text);
        b.setTag(text.toLowerCase());
        row.addView(b);
        return b;
    }

    private static synchronized int nextPost() { return ++posts; }

    public Button getShareButton() { return shareButton; }

    public Button getCancelButton() { return cancelButton; }

    /** Answers the listener once and closes the dialog. */
    private void answer(Bundle values, FacebookException error) {
        if (!answered) {
            answered = true;
            if (listener != null) listener.onComplete(values, error);
        }
        dismiss();
    }
}
