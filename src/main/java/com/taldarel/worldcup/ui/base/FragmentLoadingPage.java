/*
 * Loading page tied to a BaseFragment. Its createContent hook calls the owner's onAttach with the
 * page's context, which is how NewsListFragment starts a load.
 */
package com.taldarel.worldcup.ui.base;

import android.content.Context;

import com.taldarel.worldcup.views.LoadingPage;

class FragmentLoadingPage extends LoadingPage {


    final BaseFragment owner;

    FragmentLoadingPage(BaseFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void createContent(Context context) {
        owner.onAttach(context);
    }
}
