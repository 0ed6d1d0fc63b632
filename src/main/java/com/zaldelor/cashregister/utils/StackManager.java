package com.zaldelor.cashregister.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment堆栈管理器
 */
public class StackManager {
    private StackManager() {
    }

    /**
     * The instance is created when SingletonInstance is first loaded, on the first call here.
     */
    public static synchronized StackManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 按tag取出fragment
     * @param context
     * @param tag
     * @return
     */
    public Fragment getFragment(FragmentActivity context, String tag) {
        return context.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The fragments of one type in the manager, in the order they were added. Siblings of one
     * class share its name as their tag, so a restored screen tells them apart by this order.
     */
    public <T> List<T> getFragments(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                if (type.isInstance(fragment)) {
                    found.add(type.cast(fragment));
                }
            }
        }
        return found;
    }

    /**
     * 将一个新的Fragment放入此堆栈
     * @param context
     */
    public void setFragment(FragmentActivity context, Fragment mTargetFragment,int layoutId) {
        FragmentTransaction transaction=context.getSupportFragmentManager().beginTransaction();
        // The tag is the fragment's class name, so getFragment can find it by that name. No back
        // stack entry is added, so Back does not undo the replace.
        transaction.replace(layoutId,mTargetFragment,mTargetFragment.getClass().getName())
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * 隐藏当前Fragment并将新的Fragment加入堆栈
     * @param context
     * @param to Fragment
     */
    public void popFragmant(FragmentActivity context, Fragment from, Fragment to, int layoutId) {
        FragmentTransaction transaction=context.getSupportFragmentManager().beginTransaction();
        // from is only hidden, not destroyed, so it keeps its state. Popping this entry removes to
        // and shows from again.
        transaction.hide(from).add(layoutId,to,to.getClass().getName())
                .addToBackStack(to.getClass().getName()).commit();
    }
    public void popFragmant(FragmentActivity context, Fragment from, String tag) {
        FragmentTransaction transaction=context.getSupportFragmentManager().beginTransaction();
        // tag must name a fragment that is already added. Otherwise `to` is null and the
        // transaction fails.
        Fragment to=context.getSupportFragmentManager().findFragmentByTag(tag);
        transaction.remove(from).show(to).commit();
        // commit and popBackStack are both queued and run in this order.
        context.getSupportFragmentManager().popBackStack();
    }
    /**
     * 将未添加的Fragment加入堆栈
     * @param context
     * @param to Fragment
     */
    public void popFragmant(FragmentActivity context, Fragment to, int layoutId) {
        FragmentTransaction transaction=context.getSupportFragmentManager().beginTransaction();
        // An already added fragment is ignored, and the transaction is dropped uncommitted.
        if(!to.isAdded())
            transaction.add(layoutId,to,to.getClass().getName()).addToBackStack(to.getClass().getName()).commit();
    }
    public void closeFragment(FragmentActivity context,Fragment mTargetFragment){
        FragmentTransaction transaction=context.getSupportFragmentManager().beginTransaction();
        transaction.remove(mTargetFragment).commit();
        context.getSupportFragmentManager().popBackStack();
    }
    public void closeAllFragment(FragmentActivity context){
        int backStackCount= context.getSupportFragmentManager().getBackStackEntryCount();
        // The count is read once. popBackStack is asynchronous, so the indexes stay valid
        // throughout the loop. Flag 1 (inclusive) also pops the named entry.
        for (int i=0;i<backStackCount;i++){
            int backStackId=context.getSupportFragmentManager().getBackStackEntryAt(i).getId();
            context.getSupportFragmentManager().popBackStack(backStackId,1);
        }
    }
    public static class SingletonInstance {
        private static final StackManager INSTANCE = new StackManager();
    }
}
