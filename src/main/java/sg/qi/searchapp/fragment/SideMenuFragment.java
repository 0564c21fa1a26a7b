/*
 * Builds the drawer's menu list and keeps one row marked as the current page. onCreateView fills
 * the adapter from a fixed list of rows. onStart finds the activity's drawer once and hands this
 * fragment to ShowCaseHelper.checkSideMenu on every opening. updateCurrentPosition looks a page id
 * up in that same list and passes the matching index to the adapter, so it only works after the
 * view has been created.
 */
package sg.qi.searchapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.adapter.SideMenuAdapter;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.searchapp.model.SideMenuItem;

/**
 * The drawer's menu: search, add vehicle and vehicle list rows (at adapter positions 0, 1, 2,
 * which the side menu tour points at), a spacer, then about. The tour is checked whenever the
 * drawer opens.
 */
public class SideMenuFragment extends Fragment {

    /**
     * Set in onCreateView and null before it.
     */
    public RecyclerView rvSideMenu;
    private SideMenuAdapter adapter;
    private List<SideMenuItem> items;
    private ShowCaseHelper showCaseHelper;
    /**
     * Stops a later onStart from adding a second listener. It stays false when no drawer is found,
     * so the next onStart tries again.
     */
    private boolean drawerListenerAdded = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu, container, false);
        rvSideMenu = view.findViewById(R.id.rv_side_menu);
        rvSideMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SideMenuAdapter(getContext());
        items = new ArrayList<>();
        items.add(new SideMenuItem(0, getString(R.string.side_menu_place_search), R.drawable.side_menu_search, 0));
        items.add(new SideMenuItem(0, getString(R.string.side_menu_add_your_vehicle), R.drawable.side_menu_add_vehicle, 1));
        items.add(new SideMenuItem(0, getString(R.string.side_menu_your_vehicle_list), R.drawable.side_menu_vehicle_list, 2));
        // The spacer has an empty title, no icon and id -1, so none of the page ids 0 to 3 ever
        // selects it.
        items.add(new SideMenuItem(2, "", 0, -1));
        // About sits at list index 4 after the spacer while its id is 3, so
        // updateCurrentPosition(3) marks index 4.
        items.add(new SideMenuItem(1, getString(R.string.side_menu_place_about), 0, 3));
        adapter.setSideMenuItems(items);
        rvSideMenu.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!drawerListenerAdded && getActivity() != null) {
            DrawerLayout drawerLayout = getActivity().findViewById(R.id.drawer_layout);
            if (drawerLayout != null) {
                // Created once together with the listener, and every opening of the drawer reuses
                // it.
                showCaseHelper = new ShowCaseHelper(getActivity());
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        showCaseHelper.checkSideMenu(SideMenuFragment.this);
                    }
                });
                drawerListenerAdded = true;
            }
        }
    }

    /**
     * Marks the row whose menu id is the given page (0 search, 1 add vehicle, 2 vehicle list,
     * 3 about) as chosen.
     */
    public void updateCurrentPosition(int position) {
        // The adapter and the items list are both set in onCreateView, so a call made before the
        // view exists is ignored.
        if (adapter == null) {
            return;
        }
        // The search stops at the first matching id. For example, 2 marks index 2, while an id
        // with no row, such as 7, leaves the current mark as it is.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == position) {
                adapter.setCurrentItem(i);
                return;
            }
        }
    }
}
