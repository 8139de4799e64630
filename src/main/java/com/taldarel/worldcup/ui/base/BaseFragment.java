/*
 * Base fragment that shares a loading overlay and back-stack navigation with its subclasses.
 * showLoading creates a FragmentLoadingPage once, starts it and adds it to a container in the
 * fragment's view. If the view does not exist yet, the loading flag and stored container id let
 * onViewCreated attach it later, and hideLoading clears the flag and detaches it. pushFragment
 * adds a fragment to a container with a named back-stack entry, first popping the entry this
 * fragment pushed before. A Serializable params value is kept across instance-state saves.
 */
package com.taldarel.worldcup.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.views.LoadingPage;

import java.io.Serializable;

public class BaseFragment extends Fragment {
    private LoadingPage loadingPage;
    /**
     * Stays true until hideLoading, including across view destruction, so a recreated view gets
     * the overlay again.
     */
    private boolean loading;
    /**
     * -1 means no container id, and the overlay then goes straight into the fragment's root view.
     */
    private int loadingContainerId = -1;
    private Serializable params;
    /**
     * Back-stack name of the entry last pushed from this fragment, or null when there is none.
     */
    private String currentTag;

    /**
     * Returns null when getActivity() returns null.
     */
    private LoadingPage createLoadingPage() {
        LoadingPage loadingPage = null;
        final FragmentActivity activity = getActivity();
        if (activity != null)
            loadingPage = new FragmentLoadingPage(this, activity);
        return loadingPage;
    }

    /**
     * Only detaches the page from its parent. The page object stays in the field for the next
     * showLoading.
     */
    private void removeLoadingPage() {
        if (loadingPage != null) {
            ViewGroup parent = (ViewGroup) loadingPage.getParent();
            if (parent != null) {
                parent.removeView(loadingPage);
            }
        }
    }

    /**
     * Inside a LinearLayout, index 0 puts the overlay first. Other parents get -1, which appends
     * it after the existing children. Returns whether a parent was found; with containerId -1 the
     * root view itself is cast to ViewGroup.
     */
    private boolean attachLoadingPage(int containerId) {
        int index = -1;
        ViewGroup parent = null;
        final View contentView = getView();
        if (contentView != null) {
            if (containerId != -1) {
                parent = contentView.findViewById(containerId);
                if (parent instanceof LinearLayout) {
                    index = 0;
                }
            } else {
                parent = (ViewGroup) contentView;
            }
            if (parent != null) {

                parent.addView(loadingPage, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            System.out.println(">>>>>." + getTag());
        }
        return parent != null;
    }

    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.getSupportFragmentManager().popBackStackImmediate();
    }


    public void hideLoading() {
        loading = false;
        removeLoadingPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does not call the framework method. FragmentLoadingPage.createContent calls it too, and
     * NewsListFragment overrides it to start a load.
     */
    public void onAttach(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the value that onSaveInstanceState wrote under the same key.
        if (savedInstanceState != null) {
            params = savedInstanceState.getSerializable("SerializableParams");
        }
    }


    /**
     * Example: the first push with a null tag stores tag T in currentTag. The next push pops T,
     * including T itself, before adding its own entry, so pushes from one fragment replace each
     * other on the stack. The tag goes into the bundle under the stack-name key, and the fragment
     * name defaults to the tag.
     */
    public void pushFragment(Fragment fragment, int containerId, Bundle bundle, String tag, String fragmentName) {
        if (currentTag != null) {
            popBackStackTo(currentTag);
            currentTag = null;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (tag == null) {
            // A long plus "" gives a string, and the hash is then appended as digits. For example,
            // millis 1000 and hash 42 give "100042".
            tag = System.currentTimeMillis() + "" + fragment.hashCode();
        }
        bundle.putString("TLOTR.fragment.stackName", tag);
        this.currentTag = tag;
        if (fragmentName == null) {
            fragmentName = tag;
        }
        bundle.putString("TLOTR.fragmentname.key", fragmentName);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment.setArguments(bundle);
            transaction.add(containerId, fragment, fragmentName);
            transaction.addToBackStack(tag);
            transaction.commit();
            // Runs the commit, and any pop queued above, right away, so the new fragment is
            // attached when pushFragment returns.
            fragmentManager.executePendingTransactions();
        }
    }

    public void pushFragment(Fragment fragment, Bundle bundle) {
        pushFragment(fragment, bundle, null, null);
    }

    public void pushFragment(Fragment fragment, Bundle bundle, String tag, String fragmentName) {
        // The shorter overloads target R.id.fragment_container. The two-argument form also passes
        // a null tag and name, so both are generated.
        pushFragment(fragment, R.id.fragment_container, bundle, tag, fragmentName);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches an overlay that showLoading could not attach because the view did not exist
        // yet.
        if (loading) {
            attachLoadingPage(loadingContainerId);
        }
    }

    public void popBackStackTo(String tag) {
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * The parent receives this call from a child's onDestroyView, with the child's container id.
     */
    protected void onLoadingShown(int containerId) {
        // override this
    }

    public void setLoadingText(String loadingText) {
        if (loadingPage != null) {
            loadingPage.setText(loadingText);
        }
    }


    public void showLoading(int containerId) {
        // Calls made while already loading are ignored, so the container id from the first call
        // stays in use.
        if (!loading) {
            loading = true;
            if (loadingPage == null) {
                loadingPage = createLoadingPage();
            }
            // Stored so onViewCreated can attach to the same container when the view is not ready
            // yet.
            this.loadingContainerId = containerId;
            loadingPage.startLoading();
            attachLoadingPage(containerId);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) parentFragment;
            // getId() here is this fragment's container id.
            fragment.onLoadingShown(getId());
        }
        // The overlay leaves the old view, but the loading flag is kept, so onViewCreated
        // reattaches it to a new view.
        removeLoadingPage();
        if (getView() != null) {
            ((ViewGroup) getView()).removeAllViews();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes only when set, matching the restore in onCreate.
        if (params != null) {
            outState.putSerializable("SerializableParams", params);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
