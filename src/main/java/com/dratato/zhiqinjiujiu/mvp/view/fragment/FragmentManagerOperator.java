/*
 * Keeps one FragmentManager and one container id so callers can add a fragment to that container,
 * or switch which fragment is visible in it. Each call builds and commits its own transaction.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentManagerOperator {

    private FragmentManager mFragmentManager;

    private int mContainerId;

    public FragmentManagerOperator(FragmentManager fm, int containerId) {
        mFragmentManager = fm;
        mContainerId = containerId;
    }

    public void add(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        transaction.add(mContainerId, fragment);

        transaction.commit();
    }

    /**
     * Hides every fragment the manager currently holds, not only those in this container. It then
     * shows the requested fragment, first adding it to the container if the manager does not hold
     * it yet. commit only schedules the transaction, so the changes apply later on the main
     * thread.
     */
    public void changeFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        List<Fragment> fragmentArrayList = mFragmentManager.getFragments();

        for (Fragment f : fragmentArrayList) {
            transaction.hide(f);
        }

        if (!fragmentArrayList.contains(fragment)) {
            transaction.add(mContainerId, fragment);
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
    }
}
