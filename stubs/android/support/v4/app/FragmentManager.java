/* Stand-in for the support library's FragmentManager: adds fragments' views and keeps a back stack. */
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<FragmentTransaction> backStack = new ArrayList<>();
    final List<FragmentTransaction> pending = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Begin a transaction. */
    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    /** Run pending transactions now. */
    public void b() {
        while (!pending.isEmpty()) {
            FragmentTransaction transaction = pending.remove(0);
            for (Fragment fragment : transaction.added) {
                ViewGroup container = activity.findViewById(fragment.containerId);
                fragment.activity = activity;
                fragments.add(fragment);
                fragment.a(null);
                fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
                container.addView(fragment.view);
                fragment.onViewCreated(fragment.view, null);
            }
            if (transaction.name != null) {
                backStack.add(transaction);
            }
        }
    }

    /** Pop the back stack; false when it is empty. */
    public boolean c() {
        if (backStack.isEmpty()) {
            return false;
        }
        for (Fragment fragment : backStack.remove(backStack.size() - 1).added) {
            fragments.remove(fragment);
            fragment.e();
            ((ViewGroup) activity.findViewById(fragment.containerId)).removeView(fragment.view);
        }
        return true;
    }

    /** Pop down to the entry of that name, that entry too when flags is 1. */
    public void a(String name, int flags) {
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (name.equals(backStack.get(i).name)) {
                while (backStack.size() > i + (flags == 1 ? 0 : 1)) {
                    c();
                }
                return;
            }
        }
    }

    /** The added fragment with that tag, or null. */
    public Fragment a(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }
}
