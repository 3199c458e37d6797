// Stand-in for RegionSelector com.gklee.regionselector.RegionSelectDialog (library not served).
package com.gklee.regionselector;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with one list that walks down the levels: the province list comes from the listener,
 * and each pick asks the listener for the next level's list (city, zone, then area for
 * LEVEL_FOUR). The picked names are shown above the list. Picking an area reports it and closes
 * the dialog; a zone closes it too in LEVEL_THREE or when it has no areas. A province or city
 * with no next level leaves the list as it is.
 */
public class RegionSelectDialog {
    private final Dialog dialog;
    private final RegionLevel regionLevel;
    private final TextView pathView;
    private final ListView listView;
    private final List<RegionBean> current = new ArrayList<>();
    private int level;
    private OnRegionDataSetListener mListener;

    public RegionSelectDialog(Activity context, RegionLevel levelFour) {
        regionLevel = levelFour;
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(context);
        listView = new ListView(context);
        root.addView(pathView);
        root.addView(listView);
        dialog.setContentView(root);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(current.get(position)));
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListener listener) {
        mListener = listener;
    }

    public Dialog showDialog() {
        if (mListener == null) {
            return null;
        }
        List<RegionBean> provinces = mListener.setProvinceList();
        if (provinces == null || provinces.isEmpty()) {
            return null;
        }
        level = 0;
        pathView.setText("");
        showList(provinces);
        dialog.show();
        return dialog;
    }

    private void showList(List<RegionBean> list) {
        current.clear();
        current.addAll(list);
        List<String> names = new ArrayList<>();
        for (RegionBean bean : list) {
            names.add(bean.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, names));
    }

    private void onPick(RegionBean bean) {
        if (level == 3) {
            mListener.setOnAreaSelected(bean);
            dialog.dismiss();
            return;
        }
        List<RegionBean> next = level == 0 ? mListener.setOnProvinceSelected(bean)
                : level == 1 ? mListener.setOnCitySelected(bean)
                : mListener.setOnZoneSelected(bean);
        boolean empty = next == null || next.isEmpty();
        if (level == 2 && (empty || regionLevel != RegionLevel.LEVEL_FOUR)) {
            dialog.dismiss();
            return;
        }
        if (empty) {
            return;
        }
        level++;
        pathView.append(pathView.length() == 0 ? bean.getName() : " " + bean.getName());
        showList(next);
    }
}
