// Stand-in for JDAddressSelector's chihane.jdaddressselector.BottomDialog (not on Maven Central).
// A small working replacement: a dialog at the bottom of the screen whose list (android:id/list)
// offers provinces, then the picked province's cities, then that city's counties (places from
// AddressData). Picking a county calls the OnAddressSelectedListener with province, city and
// county (street null); the callers dismiss the dialog themselves. The heading (android:id/title)
// shows the path picked so far; tapping it goes back one level.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {

    private final TextView heading;
    private final ArrayAdapter<String> names;
    private OnAddressSelectedListener listener;
    private int provinceIndex = -1;
    private int cityIndex = -1;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        heading = new TextView(context);
        heading.setId(android.R.id.title);
        heading.setPadding(32, 24, 32, 24);
        heading.setTextColor(Color.BLACK);
        heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityIndex >= 0) {
                    cityIndex = -1;
                } else {
                    provinceIndex = -1;
                }
                showLevel();
            }
        });
        root.addView(heading, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(int position) {
        if (provinceIndex < 0) {
            provinceIndex = position;
            showLevel();
        } else if (cityIndex < 0) {
            cityIndex = position;
            showLevel();
        } else {
            String[] row = AddressData.PLACES[provinceIndex];
            Province province = new Province();
            province.id = provinceIndex + 1;
            province.name = row[0];
            City city = new City();
            city.id = cityIndex + 1;
            city.name = cityName(row[cityIndex + 1]);
            County county = new County();
            county.id = position + 1;
            county.name = countyNames(row[cityIndex + 1])[position];
            if (listener != null) {
                listener.onAddressSelected(province, city, county, null);
            }
        }
    }

    private void showLevel() {
        List<String> items = new ArrayList<>();
        StringBuilder path = new StringBuilder();
        if (provinceIndex < 0) {
            for (String[] row : AddressData.PLACES) {
                items.add(row[0]);
            }
            path.append("请选择省份");
        } else {
            String[] row = AddressData.PLACES[provinceIndex];
            path.append(row[0]);
            if (cityIndex < 0) {
                for (int i = 1; i < row.length; i++) {
                    items.add(cityName(row[i]));
                }
                path.append(" > 请选择城市");
            } else {
                path.append(" > ").append(cityName(row[cityIndex + 1]));
                for (String county : countyNames(row[cityIndex + 1])) {
                    items.add(county);
                }
                path.append(" > 请选择区县");
            }
        }
        heading.setText(path.toString());
        names.clear();
        names.addAll(items);
        names.notifyDataSetChanged();
    }

    private static String cityName(String entry) {
        return entry.substring(0, entry.indexOf(':'));
    }

    private static String[] countyNames(String entry) {
        return entry.substring(entry.indexOf(':') + 1).split(",");
    }
}
