/*
 * Pager adapter for the main screen's three pages, in order: place search, add vehicle and the
 * vehicle list. The fragments are created once in the constructor, and getItem hands back those
 * same instances. getArguments lets callers fill a page's Bundle before the pager shows that page.
 */
package sg.qi.searchapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import sg.qi.push2car.screen.addvehicle.AddVehicleFragment;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListFragment;
import sg.qi.searchapp.page.search.AutoCompleteSearchFragment;

/**
 * adapter for showing multiple fragments in main activity
 */
public class MainFragmentsAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public MainFragmentsAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mFragments=new ArrayList<>();
        mFragments.add(new AutoCompleteSearchFragment());
        mFragments.add(new AddVehicleFragment());
        mFragments.add(new YourVehicleListFragment());
    }

    public final Bundle getArguments(int position) {
        // Reads the fragment held in the list, so a Bundle created here is attached to it and
        // later writes reach it.
        Bundle args = getItem(position).getArguments();
        if (args == null) {
            args = new Bundle();
            mFragments.get(position).setArguments(args);
        }
        return args;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * Return the instantiated object as a fragment
     *
     * @param container  the container of the fragment
     * @param position the position of the page
     *
     * @return the instantiated object
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass may return a fragment it restored from saved state instead of the list's
        // instance. Copying the list fragment's arguments onto it keeps any values set through
        // getArguments.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            Bundle args = getArguments(position);
            f.setArguments(args);
            return f;
        }
        return obj;
    }
}
