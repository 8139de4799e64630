/*
 * An array adapter of articles whose rows are the platform's single-line list item, each showing
 * its article's title.
 */
package com.taldarel.worldcup.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldarel.worldcup.model.Article;

/** The news rows, each showing its article's title. */
class NewsAdapter extends ArrayAdapter<Article> {

    NewsAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super sets the text from the item's toString; the title set next replaces it, and a null
        // title shows as empty.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).title);
        return view;
    }
}
