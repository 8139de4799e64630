/*
 * Wraps a subclass's content in a SlicedNoodlesExitLayout, and that layout is the view
 * onCreateView returns. The layout's exit event reaches handleSliceExit through SliceExitAdapter,
 * and the default handling pops the back stack at once. exit() starts that exit from code.
 */
package com.taldarel.worldcup.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adcocoa.library.views.slicenoodles.SliceExitListener;
import com.adcocoa.library.views.slicenoodles.SlicedNoodlesExitLayout;

public abstract class SlicedNoodlesFragment extends BaseFragment {
    /**
     * Created in onCreateView, so exit and setSliceExitListener need onCreateView to have run.
     */
    private SlicedNoodlesExitLayout sliceLayout;

    protected void handleSliceExit() {
        goBack();
    }

    public void exit() {
        sliceLayout.startExit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentActivity parent = getActivity();
        sliceLayout = new SlicedNoodlesExitLayout(parent);

        sliceLayout.setSliceExitListener(new SliceExitAdapter(this));

        // The slice layout is passed as the container, so content inflated without attaching takes
        // its layout params from it. The view is then added here explicitly.
        View contentView = createContentView(inflater, sliceLayout, savedInstanceState);
        sliceLayout.addView(contentView);
        return sliceLayout;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container,
                                              Bundle savedInstanceState);

    /**
     * Sets another exit listener on the slice layout. It can only be called after onCreateView.
     */
    public void setSliceExitListener(SliceExitListener listener) {
        sliceLayout.setSliceExitListener(listener);
    }
}
