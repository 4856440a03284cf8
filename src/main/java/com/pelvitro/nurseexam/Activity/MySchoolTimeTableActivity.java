/*
 * Shows a month calendar of the user's class schedule and lists the classes of a chosen day.
 * initView reads the current date in GMT+8 into static fields and starts the ClassSchedule
 * request. initData builds the empty day list, its grid adapter and the tab listener, then pads
 * the list with blank cells so the 1st lands under its weekday. When the response arrives, one
 * cell per day is appended and marked by whether that day has classes, and today's classes are
 * listed. A grid tap reaches handler with the tapped position, which reselects the cell and lists
 * that day's classes from noteslist.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.KcListAdapter;
import com.pelvitro.nurseexam.Adapter.MyschoolTimeTableAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ClassschooltimeBean;
import com.pelvitro.nurseexam.bean.DateseBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySchoolTimeTableActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvttime)
    TextView tvttime;
    @Bind(R.id.mylist)
    MyListView mylist;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Grid cells: first num blank cells, then one per day of the month once the schedule arrives.
     * The selection flags live here and the adapter redraws them.
     */
    private List<DateseBean> stringList;
    private String id;
    /**
     * Count of blank cells before day 1, so a grid position minus num gives the zero-based day of
     * the month.
     */
    private int num;
    /**
     * These static date parts are shared by every instance of this activity, and each start
     * overwrites them. StringData rewrites mWay from a number into a day character.
     */
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWay;
    private int Activitywidth;
    private int maxDate;
    /**
     * Date key built from year, month and two-digit day, compared against each entry's getCs_date.
     */
    private String s1;
    private ClassschooltimeBean fromJson;
    private MyschoolTimeTableAdapter myschoolTimeTableAdapter;
    private KcListAdapter kcListAdapter;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the activity, the main thread, and may update views.
     */
    private Handler handler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //点击哪个
            final int what = msg.arg1;
            //重置所有选中状态
            for (int a = 0; a < stringList.size(); a++) {
                stringList.get(a).setIscheck(false);
            }
            // Worked example: if the 1st is a Wednesday, num is 3. Tapping position 7 gives i = 4,
            // the 5th, and s1 becomes year, month, "0", "5". The month is appended as it is,
            // without padding.
            int i = what - num;
            if (i + 1 < 10) {
                s1=mYear+mMonth+0+(i+1);
            } else {
                s1=mYear+mMonth+(i+1);
            }
            // A tap on a blank cell gives a negative i, so no cell is selected and the lists keep
            // their state, but the cleared flags are still redrawn below.
            if (i >=0) {
                stringList.get(what).setIscheck(true);
                // A matching entry with classes shows the list and stops the scan, and a matching
                // entry with no classes changes nothing. Every non-matching entry hides both
                // views, so without a break the last entries decide the visibility.
                for (int j = 0; j < noteslist.size(); j++) {
                    if (noteslist.get(j).getCs_date().equals(s1)){
                        if(noteslist.get(j).getClasShe().size()!=0) {
                            mylist.setVisibility(View.VISIBLE);
                            kcListAdapter = new KcListAdapter(getApplicationContext(), noteslist.get(j).getClasShe());
                            mylist.setAdapter(kcListAdapter);
                            tvttime.setVisibility(View.VISIBLE);
                            break;
                        }
                    }else {
                        mylist.setVisibility(View.GONE);
                         tvttime.setVisibility(View.GONE);
                    }
                }
            }
            // Redraws the grid so the cleared and new selection flags show.
            myschoolTimeTableAdapter.notifyDataSetChanged();
        };
    };
    /**
     * Schedule entries from the server, one per date. The response handler appends to this list,
     * and the grid builder reads it by day index.
     */
    private ArrayList<ClassschooltimeBean.ClassShBean> noteslist=new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_school_time_table);
        ButterKnife.bind(this);
        tvTitle.setText("我的课表");
        // The id extra is passed on to the ClassSchedule request.
        id = getIntent().getStringExtra("id");

        final Calendar c = Calendar.getInstance();
        // Fixing GMT+8 means the year, month and day follow that zone, not the device's own.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR));
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);//获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));//获取当前日
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // maxDate, from DateUtils, sets how many day cells the response adds.
        maxDate=DateUtils.getCurrentMonthDay();//获取月份的天数

        // The request starts here, and its callback needs stringList and the grid adapter, which
        // initData creates.
        ClassSchedule();
    }

    @Override
    protected void initData() {

        // Tab routing works as in MyJifenActivity: ids set fragmentid 0 to 3 and isAddFragment,
        // then the activity finishes.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.rb_home){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid=0;
                    MainActivity.isAddFragment=true;
                    finish();
                }else if (checkedId==R.id.rb_shop){
                    Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid=1;
                    MainActivity.isAddFragment=true;
                    finish();
                }else if (checkedId==R.id.rb_dd){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid=2;
                    MainActivity.isAddFragment=true;
                    finish();
                }else if (checkedId==R.id.rb_me){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid=3;
                    MainActivity.isAddFragment=true;
                    finish();
                }
            }
        });

        //获取当前的手机宽高
        DisplayMetrics dm = new DisplayMetrics();
        //通过WindowManager获取
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        Activitywidth = dm.widthPixels;
        // Worked example: at density 2.0, 70 dp becomes 70 × 2.0 + 0.5 = 140.5, cast to 140 px.
        // The adapter gets the screen width minus that.
        int number=dip2px(this,70);

        stringList = new ArrayList<DateseBean>();
        //实例化适配器
        myschoolTimeTableAdapter=new MyschoolTimeTableAdapter(MySchoolTimeTableActivity.this,stringList,(Activitywidth-number),handler);
        gridview.setAdapter(myschoolTimeTableAdapter);
        // The list is still empty here, and StringData then adds the blank leading cells before
        // any day cell from the response.
        stringList.clear();
        StringData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    //初始化日期数据
    private void StringData() {
        // The weekday name of the 1st of the current month decides num: Monday gives one blank
        // cell, and so on up to Saturday with six. Sunday adds none and leaves num at its initial
        // 0, so day 1 sits in the first column.
        String time = DateUtils.getDayOfWeekByDate(mYear + "-" + mMonth + "-1");

        if ("周一".equals(time)) {
            num = 1;
            DateseBean zidingyiItem=new DateseBean();
            zidingyiItem.setDatestr("0");
            stringList.add(zidingyiItem);
        } else if ("周二".equals(time)) {
            num = 2;
            for (int i = 0; i < 2; i++) {
                DateseBean zidingyiItem=new DateseBean();
                zidingyiItem.setDatestr("0");
                stringList.add(zidingyiItem);
            }
        } else if ("周三".equals(time)) {
            num = 3;
            for (int i = 0; i < 3; i++) {
                DateseBean zidingyiItem=new DateseBean();
                zidingyiItem.setDatestr("0");
                stringList.add(zidingyiItem);
            }
        } else if ("周四".equals(time)) {
            num = 4;
            for (int i = 0; i < 4; i++) {
                DateseBean zidingyiItem=new DateseBean();
                zidingyiItem.setDatestr("0");
                stringList.add(zidingyiItem);
            }
        } else if ("周五".equals(time)) {
            num = 5;
            for (int i = 0; i < 5; i++) {
                DateseBean zidingyiItem=new DateseBean();
                zidingyiItem.setDatestr("0");
                stringList.add(zidingyiItem);
            }
        } else if ("周六".equals(time)) {
            num = 6;
            for (int i = 0; i < 6; i++) {
                DateseBean zidingyiItem=new DateseBean();
                zidingyiItem.setDatestr("0");
                stringList.add(zidingyiItem);
            }
        } else if ("周日".equals(time)) {
        }

        // Maps Calendar's DAY_OF_WEEK number, 1 for Sunday through 7 for Saturday, to a day
        // character. Any other value is left as it is.
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public void ClassSchedule() {
        // The wait dialog is hidden on each path: success, failure, and any exception while
        // parsing.
        showWaitDialog("获取数据中。。。");
        // The request arguments are the token, the user id as a string, the id extra, the fixed
        // "8", and the current year and month.
        BaseApplication.apiService.ClassSchedule(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid()
                + "", id, "8", mYear, mMonth).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("班级课表" + " URL" + call.request().url().toString());
                    LogUtils.e("班级课表" + " 成功" + response.body().toString());
                    // A null body throws here and falls into the catch below, which shows a busy
                    // toast.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only a return_code of "1000" fills the calendar. Any other code just closes
                    // the dialog and leaves the grid at its blank cells.
                    if ("1000".equals(return_code)) {
                        fromJson =new Gson().fromJson(response.body().toString(), ClassschooltimeBean.class);
                        // Entries are appended to whatever noteslist already holds.
                        for (int i = 0; i <fromJson.getClassSh().size() ; i++) {
                            noteslist.add(fromJson.getClassSh().get(i));
                        }

                        for (int i = 0; i <noteslist.size() ; i++) {
                            // Today's key pads a single-digit day with a zero, matching the key
                            // the handler builds for taps.
                            if (Integer.parseInt(mDay) < 10) {
                                 s1=mYear+mMonth+0+mDay;
                            } else {
                                 s1=mYear+mMonth+mDay;
                            }
                            // This is the same scan as in the handler: a matching entry with
                            // classes shows and fills the list and stops the scan, and
                            // non-matching entries hide it.
                            if (noteslist.get(i).getCs_date().equals(s1)){
                                if(noteslist.get(i).getClasShe().size()!=0){
                                    mylist.setVisibility(View.VISIBLE);
                                    kcListAdapter = new KcListAdapter(getApplicationContext(), noteslist.get(i).getClasShe());
                                    mylist.setAdapter(kcListAdapter);
                                    break;
                                }
                            }else {
                                mylist.setVisibility(View.GONE);
                            }

                        }
                        tvName.setText(mYear + "年护士资格"+maxDate+"天封闭班");

                        // Cell i shows day i+1 and reads noteslist at index i, so the entries are
                        // taken to be in day order from the 1st. iske is 1 for a day with classes
                        // and 2 for a day without.
                        for (int i = 0; i <maxDate ; i++) {
                            DateseBean zidingyiItem1=new DateseBean();
                            zidingyiItem1.setDatestr(""+(i+1));
                            if(noteslist.get(i).getClasShe().size()!=0){
                                zidingyiItem1.setIske(1);
                            }else {
                                zidingyiItem1.setIske(2);
                            }
                            stringList.add(zidingyiItem1);
                        }
                        // Today's day number goes to the adapter only after all the day cells are
                        // added.
                        myschoolTimeTableAdapter.onlyAddAllisShow(Integer.parseInt(mDay));
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the call is logged, a toast is shown and the dialog is
                // closed, so the grid keeps only its blank cells.
                LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

}
