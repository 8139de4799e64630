/*
 * Shows the app name and the about text in the text_page layout, as the content of a
 * SlicedNoodlesFragment screen.
 */
package com.taldarel.worldcup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.ui.base.SlicedNoodlesFragment;

public class AboutFragment extends SlicedNoodlesFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout that ArticleFragment fills from the server, but here both texts
        // come from resources, so nothing is loaded.
        View rootView = inflater.inflate(R.layout.text_page, container, false);
        ((TextView) rootView.findViewById(R.id.title)).setText(R.string.app_name);
        ((TextView) rootView.findViewById(R.id.content)).setText(R.string.about_text);
        return rootView;
    }
}
