// Small replacement of QMUI's QMUIFragment for this build: the app only uses it as the common base
// of its pager pages (base.BaseLazyFragment extends it, and QMUIFragmentPagerAdapter.createFragment
// returns it), so it is a plain support Fragment with a public no-arg constructor. It declares no
// abstract hook of its own; the Fragment API (setArguments/getArguments, lifecycle) is inherited.
package com.qmuiteam.qmui.arch;

import android.support.v4.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    public QMUIFragment() {
    }
}
