/*
 * Forwards the slice layout's exit event to the owning SlicedNoodlesFragment's handleSliceExit,
 * which by default goes back one entry on the back stack.
 */
package com.taldarel.worldcup.ui.base;

import com.adcocoa.library.views.slicenoodles.SliceExitListener;
import com.adcocoa.library.views.slicenoodles.SlicedNoodlesLayout;

class SliceExitAdapter implements SliceExitListener {

    final SlicedNoodlesFragment owner;

    SliceExitAdapter(SlicedNoodlesFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSliceExit(SlicedNoodlesLayout slicedNoodlesLayout) {
        owner.handleSliceExit();
    }
}
