/*
 * Tracks its state in level, the three lists and the chosen province, city and county. A tap
 * stores the choice for the current level and calls the listener. The caller replies with the next
 * list through setCities, setCounties or setStreets, and each setter redraws the list and the tabs
 * through showLevel. An empty street list ends the flow with a null street.
 */
package com.obverex.app.seller.dialog.addressselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obverex.app.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level: a tap on a province, city or county asks the listener for the
 * next level, and a county with no streets completes the address. The tabs go back to a level.
 */
public class AddressSelector {
    private final View view;
    private final TextView[] tabs = new TextView[3];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;
    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    private Province province;
    private City city;
    private County county;
    /**
     * 0 for provinces, 1 for cities, 2 for counties; tabs at or below this value are visible and
     * respond to taps.
     */
    private int level;

    public AddressSelector(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        tabs[0] = view.findViewById(R.id.tv_tab_province);
        tabs[1] = view.findViewById(R.id.tv_tab_city);
        tabs[2] = view.findViewById(R.id.tv_tab_county);
        for (int i = 0; i < tabs.length; i++) {
            int tabLevel = i;
            tabs[i].setOnClickListener(v -> {
                // A tab above the current level does nothing. Tapping a lower tab shows that level
                // again from its stored list, so on the county level the province tab brings back
                // the provinces.
                if (tabLevel <= level) {
                    showLevel(tabLevel);
                }
            });
        }
        listView = view.findViewById(R.id.lv_address);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> onItemClick(position));
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
        showLevel(0);
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
        showLevel(1);
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
        showLevel(2);
    }

    public void setStreets(List<Street> streets) {
        // A non-empty street list is ignored here, so nothing is reported and the list stays on
        // the counties.
        if ((streets == null || streets.isEmpty()) && listener != null) {
            listener.onAddressSelected(province, city, county, null);
        }
    }

    private void showLevel(int level) {
        this.level = level;
        // Clear and then add rebuild the whole list, so an item's position maps straight into the
        // list for this level.
        adapter.clear();
        if (level == 0) {
            for (Province p : provinces) adapter.add(p.name);
        } else if (level == 1) {
            for (City c : cities) adapter.add(c.name);
        } else {
            for (County c : counties) adapter.add(c.name);
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
        }
        // Relies on a province being chosen before any level above 0 is shown; onItemClick stores
        // it before asking the listener for cities.
        tabs[0].setText(level > 0 ? province.name : "请选择");
        tabs[1].setText(level > 1 ? city.name : "请选择");
        tabs[2].setText("请选择");
    }

    private void onItemClick(int position) {
        // Without a listener, taps are ignored and no choice is stored.
        if (listener == null) {
            return;
        }
        if (level == 0) {
            province = provinces.get(position);
            // Clearing the lower choices stops an old city or county from being reported under the
            // new province.
            city = null;
            county = null;
            listener.onProvinceSelected(province);
        } else if (level == 1) {
            city = cities.get(position);
            county = null;
            listener.onCitySelected(city);
        } else {
            county = counties.get(position);
            listener.onCountySelected(county);
        }
    }
}
