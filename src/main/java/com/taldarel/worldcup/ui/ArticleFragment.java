/*
 * Inflates the text page at once and fills in its title and content when NewsService returns the
 * article. A failed load leaves the page empty and shows a toast.
 */
package com.taldarel.worldcup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.worldcup.api.NewsService;
import com.taldarel.worldcup.conpoment.Toaster;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Article;
import com.taldarel.worldcup.ui.base.SlicedNoodlesFragment;

/** Shows the article whose id is under "argument.articleId". */
public class ArticleFragment extends SlicedNoodlesFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.text_page, container, false);
        // getArguments must not be null, and a missing key reads as 0, which would request article
        // 0.
        int articleId = getArguments().getInt("argument.articleId");
        // The activity is the context from which request reads server_url.
        NewsService.getInstance().loadArticle(getActivity(), articleId, new NewsService.Callback<Article>() {
            // Runs on the main thread, so the views can be set directly through the captured
            // rootView.
            @Override
            public void onSuccess(Article article) {
                ((TextView) rootView.findViewById(R.id.title)).setText(article.title);
                ((TextView) rootView.findViewById(R.id.content)).setText(article.content);
            }

            @Override
            public void onFailure(Exception error) {
                Toaster.show(R.string.load_failed);
            }
        });
        // Returned before the load finishes; the texts appear later.
        return rootView;
    }
}
