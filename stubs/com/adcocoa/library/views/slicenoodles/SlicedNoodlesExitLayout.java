/* Stand-in for the adcocoa library's slice exit layout, without animation: a swipe or startExit() exits. */
package com.adcocoa.library.views.slicenoodles;

import android.content.Context;
import android.view.MotionEvent;

public class SlicedNoodlesExitLayout extends SlicedNoodlesLayout {
    private SliceExitListener listener;
    private float downX;

    public SlicedNoodlesExitLayout(Context context) {
        super(context);
    }

    public void setSliceExitListener(SliceExitListener listener) {
        this.listener = listener;
    }

    public void startExit() {
        listener.onSliceExit(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 3f) {
            startExit();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
