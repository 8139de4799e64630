/*
 * A white, centred column of a spinner above a text line. startLoading shows the spinner with the
 * loading text, and setText hides the spinner and shows a message instead. A tap while the spinner
 * is hidden calls startLoading and then the subclass's createContent, so a failed load can be
 * retried.
 */
package com.taldarel.worldcup.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;

/** A spinner with the loading text, or a message that a tap retries through createContent. */
public abstract class LoadingPage extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // A new ProgressBar is visible and the text starts empty, so taps are ignored until
        // setText has hidden the spinner.
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        addView(progressBar);
        addView(textView);
        setOnClickListener(v -> {
            // Taps during a load do nothing, so only one retry runs at a time.
            if (progressBar.getVisibility() != VISIBLE) {
                startLoading();
                createContent(getContext());
            }
        });
    }

    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(R.string.loading);
    }

    public void setText(String text) {
        progressBar.setVisibility(GONE);
        textView.setText(text);
    }

    /**
     * The subclass starts its load here and later ends it with setText or by removing the page.
     */
    protected abstract void createContent(Context context);
}
