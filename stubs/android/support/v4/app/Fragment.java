/* Stand-in for the support library's Fragment, under the short member names that the app calls. */
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    int containerId;
    String tag;
    private Bundle arguments;

    /** Its activity. */
    public final FragmentActivity k() {
        return activity;
    }

    /** Its view. */
    public final View s() {
        return view;
    }

    /** Its parent fragment: none, fragments are not nested here. */
    public final Fragment i() {
        return null;
    }

    /** Its container id. */
    public final int j() {
        return containerId;
    }

    /** Is visible. */
    public final boolean q() {
        return view != null && view.isShown();
    }

    /** Its tag. */
    public final String o() {
        return tag;
    }

    /** Sets its arguments. */
    public void g(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** Create. */
    public void a(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** View destroyed. */
    public void e() {
    }

    /** Save state. */
    public void e(Bundle outState) {
    }

    /** Resume. */
    public void t() {
    }

    /** Pause. */
    public void u() {
    }
}
