package com.taldarel.worldcup.ui;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The screens that feedback is given from, held weakly so that a screen that is gone drops out. */
class Feedback {
    static final Set<SettingsFragment> TARGETS = Collections.newSetFromMap(new WeakHashMap<SettingsFragment, Boolean>());

    static void addTarget(SettingsFragment target) {
        TARGETS.add(target);
    }
}
