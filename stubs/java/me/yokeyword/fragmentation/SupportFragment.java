// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, 0.10-era API): a fragment stack
// on the support FragmentManager (start/startForResult/pop/popTo, show/hide, loadRootFragment),
// visibility and lazy-init callbacks, fragment results and back handling. Tags and back-stack
// entry names are the fragment's class name. Transactions run at once (executePendingTransactions).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment {
    public static final int SINGLETASK = 2;
    public static final int RESULT_OK = -1;

    protected SupportActivity _mActivity;

    // Kept from onAttach so start() still works after this fragment has been popped.
    private FragmentManager mFm;
    private int mContainerId;
    private SupportFragment mPreFragment;
    private boolean mResumed, mSupportVisible, mLazyDone;
    private Bundle mSavedState;
    private SupportFragment mResultTo;
    private int mRequestCode, mResultCode;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
        mFm = getFragmentManager();
        mContainerId = getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result goes back to the fragment that called startForResult when this one leaves.
        if (mResultTo != null && isRemoving() && mResultTo.isAdded() && !mResultTo.isRemoving()) {
            SupportFragment to = mResultTo;
            mResultTo = null;
            to.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    /** Visible = resumed, not hidden, and the parent (if any) visible; changes reach the children. */
    void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && (parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).isSupportVisible() : !parent.isHidden()));
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
        } else {
            onSupportInvisible();
        }
        if (getHost() != null) {
            for (Fragment f : fragments(getChildFragmentManager())) {
                if (f instanceof SupportFragment) ((SupportFragment) f).updateSupportVisible();
            }
        }
    }

    static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        return list != null ? new ArrayList<>(list) : new ArrayList<Fragment>();
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Back key offered to this fragment; true means it was handled. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(SupportFragment to) {
        start(to, 0);
    }

    public void start(SupportFragment to, int launchMode) {
        startFrom(mFm, mContainerId, to, launchMode);
    }

    public void startForResult(SupportFragment to, int requestCode) {
        to.mResultTo = this;
        to.mRequestCode = requestCode;
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Adds {@code to} over the container's visible fragments as one back-stack entry. */
    static void startFrom(FragmentManager fm, int containerId, SupportFragment to, int launchMode) {
        String name = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        SupportFragment top = null, same = null;
        for (Fragment f : fragments(fm)) {
            if (!(f instanceof SupportFragment) || !f.isAdded() || f.getId() != containerId) continue;
            if (!f.isHidden()) {
                top = (SupportFragment) f;
                ft.hide(f);
            }
            if (f.getClass() == to.getClass()) same = (SupportFragment) f;
        }
        // This stub only pops back to the instance already in the stack: to's arguments are
        // dropped and to is never added. Fragmentation also passes the new arguments to the kept
        // instance through onNewBundle.
        if (launchMode == SINGLETASK && same != null) {
            // Back to the instance already in the stack, which stays.
            fm.popBackStackImmediate(name, 0);
            return;
        }
        // No enter or exit animation is set on this transaction, whereas Fragmentation animates
        // start and pop with its default fragment animator.
        ft.add(containerId, to, name);
        to.mPreFragment = top;
        ft.addToBackStack(name).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void pop() {
        if (mFm.getBackStackEntryCount() > 0) mFm.popBackStackImmediate();
    }

    /** afterPop runs once the pop is done, even when it removed this fragment. */
    public void popTo(Class<?> target, boolean includeTarget, Runnable afterPop) {
        popTo(mFm, target, includeTarget);
        afterPop.run();
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        fm.popBackStackImmediate(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public SupportFragment getPreFragment() {
        return mPreFragment;
    }

    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return find(getFragmentManager(), cls);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> cls) {
        return find(getChildFragmentManager(), cls);
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> cls) {
        return fm == null ? null : (T) fm.findFragmentByTag(cls.getName());
    }

    public void loadRootFragment(int containerId, SupportFragment to) {
        loadRoot(getChildFragmentManager(), containerId, to);
    }

    /** The root is one back-stack entry, so the count is 1 while only the root is shown. */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        String name = to.getClass().getName();
        fm.beginTransaction().add(containerId, to, name).addToBackStack(name).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        loadMultiple(getChildFragmentManager(), containerId, showPosition, fragments);
    }

    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void replaceLoadRootFragment(int containerId, SupportFragment to, boolean addToBack) {
        FragmentManager fm = getChildFragmentManager();
        String name = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, to, name);
        if (addToBack) ft.addToBackStack(name);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /** Shows {@code show} and hides every other SupportFragment of the child FragmentManager. */
    public void showHideFragment(SupportFragment show) {
        showHide(getChildFragmentManager(), show, null);
    }

    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        showHide(getChildFragmentManager(), show, hide);
    }

    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        if (show == hide) return;
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (Fragment f : fragments(fm)) {
                if (f instanceof SupportFragment && f != show && f.isAdded()) ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    protected void hideSoftInput() {
        View view = getView() != null ? getView() : _mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
