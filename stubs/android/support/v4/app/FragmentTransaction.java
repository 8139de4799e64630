/* Stand-in for the support library's FragmentTransaction: adds fragments, on the back stack when named. */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    final List<Fragment> added = new ArrayList<>();
    String name;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Add. */
    public FragmentTransaction a(int containerId, Fragment fragment, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        return this;
    }

    /** Add to the back stack under that name. */
    public FragmentTransaction a(String name) {
        this.name = name;
        return this;
    }

    /** Commit: pending until the manager runs it. */
    public void b() {
        manager.pending.add(this);
    }
}
