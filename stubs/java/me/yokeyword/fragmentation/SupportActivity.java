// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, 0.10-era API): the host activity
// of the fragment stack. Root loading, show/hide and pop work on getSupportFragmentManager(); the
// back key goes to the visible fragments first (deepest child first), then to onBackPressedSupport().
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SupportActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        if (!dispatchBack(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    private static boolean dispatchBack(FragmentManager fm) {
        for (Fragment f : SupportFragment.fragments(fm)) {
            if (f instanceof SupportFragment && ((SupportFragment) f).isSupportVisible()) {
                return dispatchBack(f.getChildFragmentManager()) || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }

    /** Called when no fragment handled the back key: pops the stack, or finishes at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, SupportFragment to) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, to);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        SupportFragment.loadMultiple(getSupportFragmentManager(), containerId, showPosition, fragments);
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return SupportFragment.find(getSupportFragmentManager(), cls);
    }

    public void showHideFragment(SupportFragment show) {
        SupportFragment.showHide(getSupportFragmentManager(), show, null);
    }

    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        SupportFragment.showHide(getSupportFragmentManager(), show, hide);
    }

    public void pop() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public void popTo(Class<?> target, boolean includeTarget) {
        SupportFragment.popTo(getSupportFragmentManager(), target, includeTarget);
    }
}
