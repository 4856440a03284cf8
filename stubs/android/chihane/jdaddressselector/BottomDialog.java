// Stand-in for JDAddressSelector's chihane.jdaddressselector.BottomDialog (not on Maven Central).
// A small working replacement: a dialog at the bottom of the screen whose list (android:id/list)
// offers provinces, then the picked province's cities, then that city's counties, read from the
// region database (tables province, city, county) that the app copies from res/raw/region.db into
// its databases folder (DB/DBManagercun, started by BaseApplication). Picking a county calls the
// OnAddressSelectedListener with province, city and county (street null); the callers dismiss the
// dialog themselves. The heading (android:id/title)
// shows the path picked so far; tapping it goes back one level.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

/**
 * Keeps the picked levels in province and city, where null means that level is not picked yet.
 * showLevel reloads the list, and the ids list kept in step with it, for the next level. pick
 * moves that state forward, and a click on the heading moves it back one level.
 */
public class BottomDialog extends Dialog {

    private final TextView heading;
    private final ArrayAdapter<String> names;
    private final String regionDb;
    private OnAddressSelectedListener listener;
    private final List<Integer> ids = new ArrayList<>();
    private Province province;
    private City city;

    public BottomDialog(Context context) {
        super(context);
        regionDb = "/data/data/" + context.getPackageName() + "/databases/region.db";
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
                if (city != null) {
                    city = null;
                } else {
                    province = null;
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
        if (province == null) {
            province = new Province();
            province.id = ids.get(position);
            province.name = names.getItem(position);
            showLevel();
        } else if (city == null) {
            city = new City();
            city.id = ids.get(position);
            city.name = names.getItem(position);
            showLevel();
        } else {
            County county = new County();
            county.id = ids.get(position);
            county.name = names.getItem(position);
            if (listener != null) {
                listener.onAddressSelected(province, city, county, null);
            }
        }
    }

    private void showLevel() {
        List<String> items = new ArrayList<>();
        ids.clear();
        if (province == null) {
            read("SELECT id, name FROM province ORDER BY id", null, items);
            heading.setText("请选择省份");
        } else if (city == null) {
            read("SELECT id, name FROM city WHERE province_id = ? ORDER BY id", province.id, items);
            heading.setText(province.name + " > 请选择城市");
        } else {
            read("SELECT id, name FROM county WHERE city_id = ? ORDER BY id", city.id, items);
            heading.setText(province.name + " > " + city.name + " > 请选择区县");
        }
        names.clear();
        names.addAll(items);
        names.notifyDataSetChanged();
    }

    /** Rows of the region database; none when the app has not copied it. */
    private void read(String sql, Integer parent, List<String> items) {
        if (!new java.io.File(regionDb).exists()) {
            return;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(regionDb, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, parent == null ? null : new String[]{String.valueOf(parent)})) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
                items.add(c.getString(1));
            }
        } finally {
            db.close();
        }
    }
}
