/*
 * Slides the second child by setting its translationX between 0 and minus the first child's width.
 * onInterceptTouchEvent watches each gesture and takes it once the finger moves sideways past the
 * touch slop; onTouchEvent then drags the row and, on release or cancel, snaps it fully open or
 * shut. open() and close() call the listener's start callback, then set the end position at once;
 * onStatusChanged fires only on a real change.
 */
package com.pelvitro.nurseexam.custview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that slides open sideways. Its first child is the hidden view (for example a delete
 * button, laid out at the right edge) and its second child the row shown on top; swiping the row
 * to the left uncovers the hidden view, swiping it back covers it again.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {

        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private OnSwipeStatusListener listener;
    private Status status = Status.Close;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * With fewer than two children there is nothing to slide, and both touch methods fall back.
     */
    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int hiddenWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mainView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Remembered so that a drag on an already open row continues from its open offset.
                startTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The sideways move must beat both the slop and the vertical move: with slop 16,
                // dx 20 and dy 5 steals the gesture, while dx 20 and dy 25 leaves it to a
                // vertically scrolling parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Keeps the parent list from taking the gesture back mid-swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + ev.getX() - downX;
                // Clamped to [-hiddenWidth, 0]: with a 200px hidden view, a closed row pulled
                // 250px left stops at -200, and one pulled right stays at 0.
                main.setTranslationX(Math.max(-hiddenWidth(), Math.min(0, t)));
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch with no move leaves dragging false, so the row doesn't snap.
                if (dragging) {
                    // The halfway point decides: with a 200px hidden view, a row at -120 opens and
                    // one at -80 closes.
                    if (-main.getTranslationX() > hiddenWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        if (listener != null) {
            listener.onStartOpenAnimation();
        }
        // Set in one step, not animated.
        mainView().setTranslationX(-hiddenWidth());
        setStatus(Status.Open);
    }

    private void close() {
        if (listener != null) {
            listener.onStartCloseAnimation();
        }
        mainView().setTranslationX(0);
        setStatus(Status.Close);
    }

    private void setStatus(Status newStatus) {
        // Opening a row that is already open changes nothing, so listeners aren't told twice.
        if (status != newStatus) {
            status = newStatus;
            if (listener != null) {
                listener.onStatusChanged(newStatus);
            }
        }
    }
}
