// Stand-in for JiaoZiVideoPlayer's cn.jzvd.JZVideoPlayer (not on Maven Central).
// A renderer, so a plain stand-in: a view that plays nothing but keeps what it is given. setUp
// keeps the URL, screen and title; startVideo marks it playing (and the one playing player);
// releaseAllVideos puts the playing player back to normal. The public fields are there for tests
// to read. No player here ever goes full screen, so backPress() has nothing to leave and says so
// with false.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JZVideoPlayer extends FrameLayout {

    public static final int SCREEN_WINDOW_NORMAL = 0;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 3;

    /** The player that startVideo() was last called on, until releaseAllVideos(). */
    public static JZVideoPlayer currentPlayer;

    public String url;
    public String title;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public int currentState = CURRENT_STATE_NORMAL;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, int screen, Object... objects) {
        if (currentPlayer == this) {
            currentPlayer = null;
        }
        this.url = url;
        this.currentScreen = screen;
        this.title = objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : null;
        this.currentState = CURRENT_STATE_NORMAL;
    }

    public void startVideo() {
        if (currentPlayer != null && currentPlayer != this) {
            currentPlayer.currentState = CURRENT_STATE_NORMAL;
        }
        currentState = CURRENT_STATE_PLAYING;
        currentPlayer = this;
    }

    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.currentState = CURRENT_STATE_NORMAL;
            currentPlayer = null;
        }
    }
}
