/*
 * addFragment appends a page and its title to two parallel lists, always together, so index i in
 * both lists belongs to the same page. getItem returns the stored fragment instance, getCount the
 * list size, and getPageTitle the title at that position. The manager comes from the activity, or
 * from the fragment's child manager for nested pagers.
 */
package com.hjq.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments with optional page titles. Pages are told when they
 * are shown or hidden through Fragment.setUserVisibleHint.
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> fragments = new ArrayList<>();

    private final List<CharSequence> titles = new ArrayList<>();

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        // The child manager is the one to use for a pager nested inside a fragment.
        this(fragment.getChildFragmentManager());
    }

    @SuppressWarnings("deprecation")
    public FragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(F fragment) {
        // Pages added without a title get null, which getPageTitle returns as it stands.
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        fragments.add(fragment);
        // Adding both together keeps the two lists the same length, so getPageTitle(position)
        // never runs past titles while position is a valid page index.
        titles.add(title);
    }
}
