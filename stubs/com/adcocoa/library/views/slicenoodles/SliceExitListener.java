/* Stand-in for the adcocoa library's slice exit listener. */
package com.adcocoa.library.views.slicenoodles;

public interface SliceExitListener {
    void onSliceExit(SlicedNoodlesLayout layout);
}
