/*
 * onTouchEvent tracks the finger's vertical movement and turns it into pullDistance. That value
 * grows the header's padding, and on release it starts a refresh if it reached refreshDistance.
 * The refreshing and loading flags stop each request from firing twice until stopRefresh or
 * stopLoadMore clears them.
 */
package com.pelvitro.nurseexam.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh and load-more. Its header row (list position 0, before the
 * adapter's rows) shows the refresh state while the list is pulled down or refreshing; its footer
 * row, shown once setPullLoadEnable(true) is called, loads more when tapped or when the user
 * scrolls to the end. The listener is told through IXListViewListener; the screen calls
 * stopRefresh / stopLoadMore when its data has come.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Told when the user asks for a refresh or for more rows.
     */
    public interface IXListViewListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * May be null. The start methods then only change the header or footer text.
     */
    private IXListViewListener listener;

    private LinearLayout headerView;
    private LinearLayout headerContent;
    private TextView headerHint;
    private TextView headerTime;

    private LinearLayout footerView;
    private TextView footerHint;

    /**
     * pullLoadEnable gates startLoadMore. refreshing blocks new pulls and repeated onRefresh
     * calls. loading blocks repeated onLoadMore calls.
     */
    private boolean pullLoadEnable = false;
    private boolean refreshing = false;
    private boolean loading = false;

    /**
     * lastY of -1 means no finger is being tracked. pullDistance is half the finger's net downward
     * travel in pixels.
     */
    private float lastY = -1;
    private int pullDistance = 0;
    /**
     * 60 dp in pixels. For example, at density 2.0 this is 120 px.
     */
    private final int refreshDistance;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = dp(60);

        headerView = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerHint.setGravity(Gravity.CENTER);
        headerTime = new TextView(context);
        headerTime.setGravity(Gravity.CENTER);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        // The header content starts GONE so the header row has no height until the list is pulled.
        headerContent.setVisibility(View.GONE);
        headerView.addView(headerContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Passing false makes the header unselectable. It still takes list position 0, so adapter
        // rows start at position 1.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerHint = new TextView(context);
        footerHint.setGravity(Gravity.CENTER);
        footerHint.setPadding(0, dp(12), 0, dp(12));
        footerHint.setText("查看更多");
        footerHint.setVisibility(View.GONE);
        footerHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerView.addView(footerHint, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);

        // The list listens to its own scrolling. A caller's setOnScrollListener would replace this
        // and stop loading at the end of the list.
        super.setOnScrollListener(this);
    }

    private int dp(int value) {
        // Same rounding as DensityUtil. For example, 12 dp at density 1.5 gives 18.5, which
        // becomes 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the load-more footer.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            // Re-enabling clears loading, so a load that never finished cannot keep the footer
            // blocked.
            loading = false;
            footerHint.setText("查看更多");
            footerHint.setVisibility(View.VISIBLE);
        } else {
            footerHint.setVisibility(View.GONE);
        }
    }

    /**
     * The time of the last refresh, shown in the header.
     */
    public void setRefreshTime(String time) {
        headerTime.setText("最近更新: " + time);
    }

    /**
     * Sets the footer's text (for example "数据已经加载完了").
     */
    public void settextname(String text) {
        footerHint.setText(text);
    }

    /**
     * Ends the refresh: the header folds away.
     */
    public void stopRefresh() {
        refreshing = false;
        resetHeader();
    }

    /**
     * Ends loading more: the footer reads "查看更多" again.
     */
    public void stopLoadMore() {
        loading = false;
        // This overwrites any text set through settextname.
        footerHint.setText("查看更多");
    }

    private void resetHeader() {
        pullDistance = 0;
        headerHint.setText("下拉刷新");
        headerContent.setPadding(0, 0, 0, 0);
        headerContent.setVisibility(View.GONE);
    }

    private void startRefresh() {
        // A second release during a refresh does not call onRefresh again.
        if (refreshing) {
            return;
        }
        refreshing = true;
        headerContent.setVisibility(View.VISIBLE);
        headerContent.setPadding(0, dp(8), 0, dp(8));
        headerHint.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // A tap and a scroll to the end during one load still produce just one onLoadMore call.
        if (!pullLoadEnable || loading) {
            return;
        }
        loading = true;
        footerHint.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move seen without a DOWN starts tracking here, so its delta is 0.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The pull counts only when no refresh is running, the header row is first
                // visible, and either a pull is under way or the finger moves down. Otherwise the
                // list scrolls normally.
                if (!refreshing && getFirstVisiblePosition() == 0
                        && (pullDistance > 0 || deltaY > 0)) {
                    // Half the finger travel is added and the total is clamped at 0. A 40 px move
                    // adds 20, but the int cast makes a 1 px move add nothing.
                    pullDistance = Math.max(0, pullDistance + (int) (deltaY / 2));
                    if (pullDistance > 0) {
                        headerContent.setVisibility(View.VISIBLE);
                        // The pull is split between top and bottom padding. At 120 px, each side
                        // gets 60.
                        headerContent.setPadding(0, pullDistance / 2, 0, pullDistance / 2);
                        headerHint.setText(pullDistance >= refreshDistance ? "松开刷新数据" : "下拉刷新");
                    } else {
                        resetHeader();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // With refreshDistance at 120 px, the finger needs roughly 240 px of net downward
                // travel to trigger a refresh.
                if (!refreshing && pullDistance > 0) {
                    if (pullDistance >= refreshDistance) {
                        startRefresh();
                    } else {
                        resetHeader();
                    }
                }
                // This is cleared in every case so the next gesture starts from zero.
                pullDistance = 0;
                break;
        }
        // The ListView always gets the event too, so scrolling and clicks still work during a
        // pull.
        return super.onTouchEvent(ev);
    }

    /**
     * getCount includes the header and footer rows, so the last position is the footer.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a scroll by the user loads more, so a short list does not keep asking by itself.
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * Left empty; only the change to idle matters.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
