/* Stand-in for the adcocoa library's sliced noodles layout: a plain FrameLayout, without its effect. */
package com.adcocoa.library.views.slicenoodles;

import android.content.Context;
import android.widget.FrameLayout;

public class SlicedNoodlesLayout extends FrameLayout {
    public SlicedNoodlesLayout(Context context) {
        super(context);
    }
}
