/*
 * Static helpers that open screens by pushing fragments from a given BaseFragment into its default
 * container. Another helper checks whether a tagged fragment is visible.
 */
package com.taldarel.worldcup.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.taldarel.worldcup.conpoment.Toaster;
import com.taldarel.worldcup.model.Article;
import com.taldarel.worldcup.ui.ArticleFragment;
import com.taldarel.worldcup.ui.ScheduleFragment;

public class FragmentNavigator {


    public static void openScheduleFragment(BaseFragment fragment) {
        fragment.pushFragment(new ScheduleFragment(), null);
    }

    public static void openArticle(BaseFragment fragment, Article article) {
        // A null article or null id shows a toast and pushes nothing.
        if (article == null || article.id == null) {
            Toaster.show("open article detail failed!");
            return;
        }
        openArticleById(fragment, article.id);
    }

    private static void openArticleById(BaseFragment fragment, Integer articleId) {
        ArticleFragment detailFragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        // The id travels under "argument.articleId". putInt unboxes it, so only non-null ids,
        // checked in openArticle, reach this point.
        bundle.putInt("argument.articleId", articleId);
        fragment.pushFragment(detailFragment, bundle);
    }

    /**
     * A null manager, no fragment under the tag, or a fragment that is not visible all give false.
     */
    public static boolean isFragmentShowing(FragmentManager fm, String tag){
        boolean showing = false;
        if(fm != null) {
            Fragment fragment = fm.findFragmentByTag(tag);
            showing = fragment != null && fragment.isVisible();
        }
        return showing;
    }

}
