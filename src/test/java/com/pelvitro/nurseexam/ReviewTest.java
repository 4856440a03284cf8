/*
 * Robolectric tests for reviewing answers: wrong question rankings and review, favourites, the
 * class desk, picture and video questions, and daily questions. Each test puts answer records,
 * favourites or class errors on the stub server through the app's own apiService calls, then opens
 * the screens and checks lists, toasts, results and what is left on the server. The tap, pick,
 * swipe and row helpers come from QuestionBankTest. Ranking screens read BaseApplication.qcc_id,
 * so tests set it to 6 by hand instead of going through the bank home.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.QuestionBankTest.clickIn;
import static com.pelvitro.nurseexam.QuestionBankTest.follow;
import static com.pelvitro.nurseexam.QuestionBankTest.pick;
import static com.pelvitro.nurseexam.QuestionBankTest.rowText;
import static com.pelvitro.nurseexam.QuestionBankTest.shows;
import static com.pelvitro.nurseexam.QuestionBankTest.swipe;
import static com.pelvitro.nurseexam.QuestionBankTest.tap;
import static com.pelvitro.nurseexam.QuestionBankTest.tapRow;
import static com.pelvitro.nurseexam.Ui.call;
import static com.pelvitro.nurseexam.Ui.firstLaunch;
import static com.pelvitro.nurseexam.Ui.newUser;
import static com.pelvitro.nurseexam.Ui.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.pelvitro.nurseexam.Activity.ADailyTopicInfoActivity;
import com.pelvitro.nurseexam.Activity.ADailyTopicListActivity;
import com.pelvitro.nurseexam.Activity.AdailyListPageActivity;
import com.pelvitro.nurseexam.Activity.ErrorListActivity;
import com.pelvitro.nurseexam.Activity.ErrorListInfoActivity;
import com.pelvitro.nurseexam.Activity.FavoriteActivity;
import com.pelvitro.nurseexam.Activity.KaoTiscActivity;
import com.pelvitro.nurseexam.Activity.KaotisctextActivity;
import com.pelvitro.nurseexam.Activity.KnowledgeRankingActivity;
import com.pelvitro.nurseexam.Activity.MyDeskActivity;
import com.pelvitro.nurseexam.Activity.SCtextActivity;
import com.pelvitro.nurseexam.Activity.ShiPinORTuPianTiKuActivity;
import com.pelvitro.nurseexam.Activity.TextWrongActivity;
import com.pelvitro.nurseexam.Activity.WrongTopicTableActivity;
import com.pelvitro.nurseexam.Activity.Wrongtext1Activity;
import com.pelvitro.nurseexam.Activity.WrongtextActivity;
import com.pelvitro.nurseexam.Adapter.ADailyTopInfoList2Adapter;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.bean.WrongTiBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Wrong questions, favourites and desk, video and picture questions, daily questions. */
@RunWith(AppRunner.class)
public class ReviewTest {

    /**
     * Takes keys and values in turn, so ("type", "图片", "typeState", "1") puts two string extras.
     * An odd count throws on the missing value.
     */
    private static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) {
            i.putExtra(kv[k], kv[k + 1]);
        }
        return i;
    }

    /** Unit 20 answers as CardTiActivity sends them: ar_type 1 right, 2 wrong. */
    private static void answered(LoginBean.UserBean u, String qids, String types) throws Exception {
        // Each field is a colon-separated list with a trailing colon, one entry per question. qids
        // "1:2:3:" with types "2:2:1:" records questions 1 and 2 as wrong and 3 as right. The
        // unit, count and chosen-option fields are fixed three-entry strings.
        call(BaseApplication.apiService.AddAppAnswerRecord("" + u.getUid(), u.getToken(), "20:20:20:", qids, "1:1:1:", "1,:1,:1,:", types));
    }

    private static ListView list(android.app.Activity a, int id, int rows) {
        ListView l = a.findViewById(id);
        // Waits until the count equals rows exactly, so a list with more rows than expected also
        // keeps it waiting.
        Ui.waitFor(rows + " rows", () -> l.getCount() == rows);
        return l;
    }

    private static void option(android.app.Activity a, int i) {
        // Options react to taps on the ll view inside their row, not to item clicks on the list.
        tapRow((ListView) a.findViewById(R.id.mlist), i, R.id.ll);
    }

    @Test
    public void wrongQuestionsAreReviewedWithSwipesAndRemovedWhenAnsweredRight() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061001");
        // Questions 1 and 2 are wrong, so the personal ranking lists two rows and question 3 is
        // left out.
        answered(u, "1:2:3:", "2:2:1:");
        BaseApplication.qcc_id = 6;
        ErrorListActivity ranking = Ui.open(ErrorListActivity.class, extras("typ", "1"));
        assertEquals("错题排行", Ui.text(ranking, R.id.tv_title));
        ListView rows = list(ranking, R.id.list_item, 2);
        assertEquals(View.GONE, ranking.findViewById(R.id.tvnull).getVisibility());
        assertEquals("错误率:100%", rowText(rows, 0, R.id.tvTime));
        // Row 1 opens review at the second of two. A right swipe goes back to question 1.
        pick(rows, 1);
        TextWrongActivity review = follow(ranking, TextWrongActivity.class);
        assertEquals("错题回顾", Ui.text(review, R.id.tv_title));
        assertEquals("(2/2)", Ui.text(review, R.id.tvNumber));
        swipe(review, 200);
        assertEquals("ID:1", Ui.text(review, R.id.tvid));
        // Submitting with nothing chosen is refused. A wrong option then shows the explanation and
        // keeps the question.
        tap(review, R.id.tvtijiap);
        assertEquals("请先答题,再提交", Ui.toast());
        option(review, 0);
        tap(review, R.id.tvtijiap);
        assertEquals("回答错误", Ui.toast());
        assertEquals(View.VISIBLE, review.findViewById(R.id.lldaanjiexi).getVisibility());
        assertTrue(Ui.text(review, R.id.tvcorrects).startsWith("参考答案: B. 60～100次/分"));
        swipe(review, -200);
        assertEquals("ID:2", Ui.text(review, R.id.tvid));
        // Option 1 is right for question 2, so the question is removed from the wrong list and the
        // review finishes.
        option(review, 1);
        tap(review, R.id.tvtijiap);
        Ui.waitFor("removed", review::isFinishing);
        assertEquals("回答正确,已移除", Ui.toast());

        ErrorListActivity again = Ui.open(ErrorListActivity.class, extras("typ", "1"));
        ListView left = list(again, R.id.list_item, 1);
        assertEquals("正常成人在安静状态下的脉率为", rowText(left, 0, R.id.tvTitel));
        // tv_right toggles edit mode, and leaving it with nothing ticked changes nothing. The
        // third tap enters edit again, row 0 is ticked, and the fourth tap asks before removing.
        tap(again, R.id.tv_right);
        tap(again, R.id.tv_right);
        assertEquals("nothing ticked: no question", "编辑", Ui.text(again, R.id.tv_right));
        tap(again, R.id.tv_right);
        pick(left, 0);
        tap(again, R.id.tv_right);
        assertEquals("确定移除该问题?", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        clickIn(popup(), R.id.tvqueding);
        Ui.waitFor("emptied", () -> again.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        // Removal reaches the server too: the user's wrong list for course type 6 is empty.
        assertEquals(0, call(BaseApplication.apiService.GetClassQuesErrorUidT("1", "" + u.getUid(), "6")).getJSONArray("QuesW").length());
    }

    @Test
    public void anEmptyWrongListTakesNoEditAndFillsWhenComingBack() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061007");
        BaseApplication.qcc_id = 6;
        // Built with an ActivityController so the same screen can be paused and resumed. The
        // intent names its class here because it goes to buildActivity directly.
        ActivityController<ErrorListActivity> c = Robolectric.buildActivity(ErrorListActivity.class,
                extras("typ", "1").setClass(RuntimeEnvironment.getApplication(), ErrorListActivity.class)).setup();
        ErrorListActivity ranking = c.get();
        Ui.waitFor("empty", () -> ranking.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        tap(ranking, R.id.tv_right); // nothing to edit yet
        answered(u, "1:2:3:", "2:2:1:");
        // Pausing and resuming reloads the list, which now holds the two wrong answers recorded
        // meanwhile.
        c.pause().resume();
        list(ranking, R.id.list_item, 2);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.list_item).getVisibility());
    }

    @Test
    public void everyonesMostMissedQuestionsPageWithSwipesAndOneShowsInDetail() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061002");
        // Ranking type 2 counts wrong answers from all users. Other records may add rows, so the
        // test asks for at least two.
        answered(u, "4:5:", "2:2:");
        BaseApplication.qcc_id = 6;
        ErrorListActivity ranking = Ui.open(ErrorListActivity.class, extras("typ", "2"));
        assertEquals("高频排行", Ui.text(ranking, R.id.tv_title));
        ListView rows = ranking.findViewById(R.id.list_item);
        Ui.waitFor("rows", () -> rows.getCount() >= 2);
        pick(rows, 0);
        WrongtextActivity page = follow(ranking, WrongtextActivity.class);
        assertEquals("高频题型", Ui.text(page, R.id.tv_title));
        // The page counts the whole ranking, so its total equals the list's row count.
        assertEquals("(1/" + rows.getCount() + ")", Ui.text(page, R.id.tvNumber));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lldaanjiexi).getVisibility());
        String first = Ui.text(page, R.id.tvTi);
        String firstOption = rowText((ListView) page.findViewById(R.id.mlist), 0, R.id.tvName);
        swipe(page, -200);
        assertEquals("(2/" + rows.getCount() + ")", Ui.text(page, R.id.tvNumber));
        assertNotEquals(first, Ui.text(page, R.id.tvTi));
        assertNotEquals("the options follow the question", firstOption, rowText((ListView) page.findViewById(R.id.mlist), 0, R.id.tvName));
        // A right swipe on the first question keeps it: from 2, one swipe gives 1 and the next
        // stays at 1. Wrapping to the last question would fail the check whenever there are two or
        // more.
        swipe(page, 200);
        swipe(page, 200);
        assertEquals(first, Ui.text(page, R.id.tvTi));

        // Opened with no intent, the detail screen draws from shared state. OK in the discussion
        // popup echoes the text as a toast.
        ErrorListInfoActivity info = Ui.open(ErrorListInfoActivity.class, null);
        assertEquals("错题详情", Ui.text(info, R.id.tv_title));
        tap(info, R.id.tvLookTaoLun);
        ((TextView) popup().findViewById(R.id.etInfo)).setText("记住了");
        clickIn(popup(), R.id.tvOk);
        assertEquals("记住了", Ui.toast());
    }

    @Test
    public void aQuestionAlwaysAnsweredWrongShowsNoAccuracyAndItsCorrectAnswer() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061008");
        call(BaseApplication.apiService.AddAppAnswerRecord("" + u.getUid(), u.getToken(), "20:", "1:", "1:", "1,:", "2:"));
        // The wrong list is read from the server, parsed with Gson and put where WrongtextActivity
        // looks for it, and the page then opens at position 0.
        String body = call(BaseApplication.apiService.GetClassQuesErrorUidT("1", "" + u.getUid(), "6")).toString();
        BaseApplication.bjzyyylist = new ArrayList<>(new Gson().fromJson(body, WrongTiBean.class).getQuesW());
        WrongtextActivity page = Ui.open(WrongtextActivity.class, new Intent().putExtra("pos", 0));
        assertEquals("综合正确率:0%", Ui.text(page, R.id.tvzql));
        assertTrue(Ui.text(page, R.id.tvcorrects).startsWith("参考答案: B. 60～100次/分"));
    }

    @Test
    public void favouritesListTheCollectedQuestionsAndOpenEach() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061003");
        // With no favourites the empty view shows.
        KaoTiscActivity none = Ui.open(KaoTiscActivity.class, null);
        Ui.waitFor("empty", () -> none.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        call(BaseApplication.apiService.AppClassQuesCollect(u.getToken(), "" + u.getUid(), "-1", "1", "1", "2"));
        // Repeating the same collect call gets a different return code and adds no row, so only
        // questions 1 and 46 are listed below.
        assertEquals("10025", call(BaseApplication.apiService.AppClassQuesCollect(u.getToken(), "" + u.getUid(), "-1", "1", "1", "2")).getString("return_code"));
        call(BaseApplication.apiService.AppClassQuesCollect(u.getToken(), "" + u.getUid(), "-1", "1", "46", "2"));
        KaoTiscActivity favourites = Ui.open(KaoTiscActivity.class, null);
        assertEquals("考题收藏", Ui.text(favourites, R.id.tv_title));
        ListView rows = list(favourites, R.id.list_item, 2);
        assertEquals(View.GONE, favourites.findViewById(R.id.tvnull).getVisibility());
        // Row order is not fixed, so the row holding question 46 is found by its text.
        int row = rowText(rows, 0, R.id.tvInfo).startsWith("ID:46") ? 0 : 1;
        tapRow(rows, row, R.id.tvTime);
        Intent opened = Ui.next(favourites);
        KaotisctextActivity one = Ui.open(KaotisctextActivity.class, opened);
        assertEquals("ID:46", Ui.text(one, R.id.tvid));
        assertTrue(Ui.text(one, R.id.tvType).startsWith("【多选】"));
        assertEquals(5, ((ListView) one.findViewById(R.id.mlist)).getCount());
        // Question 46 has five options. The reference answer has a header line followed by three
        // answer lines.
        assertEquals(3, Ui.text(one, R.id.tvcorrects).split("\n").length - 1);
        // The same intent opens the folder view of the favourite, which shows the same question
        // under another title.
        SCtextActivity folder = Ui.open(SCtextActivity.class, opened);
        assertEquals("收藏夹", Ui.text(folder, R.id.tv_title));
        assertEquals("ID:46", Ui.text(folder, R.id.tvid));
    }

    @Test
    public void aFavouriteAnsweredWrongEveryTimeShowsNoAnswerRight() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061009");
        call(BaseApplication.apiService.AppClassQuesCollect(u.getToken(), "" + u.getUid(), "-1", "1", "95", "2"));
        // One wrong answer gives question 95 a zero accuracy. These screens print it with one
        // decimal, unlike the wrong question page's 0%.
        answered(u, "95:", "2:");
        KaoTiscActivity favourites = Ui.open(KaoTiscActivity.class, null);
        tapRow(list(favourites, R.id.list_item, 1), 0, R.id.tvTime);
        Intent opened = Ui.next(favourites);
        assertEquals("综合正确率:0.0%", Ui.text(Ui.open(KaotisctextActivity.class, opened), R.id.tvzql));
        assertEquals("综合正确率:0.0%", Ui.text(Ui.open(SCtextActivity.class, opened), R.id.tvzql));
    }

    @Test
    public void deskListsClassWrongQuestionsFavouritesAndTheRanking() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960061004");
        MyDeskActivity empty = Ui.open(MyDeskActivity.class, extras("id", "1"));
        // An empty desk shows zero counts, and its entries raise notices instead of opening lists.
        Ui.waitFor("counts", () -> "0道".equals(Ui.text(empty, R.id.tv1)) && "0道".equals(Ui.text(empty, R.id.tv2)));
        tap(empty, R.id.ll1);
        assertEquals("暂无错题", Ui.toast());
        tap(empty, R.id.ll2);
        assertEquals("暂无收藏", Ui.toast());

        // Records class 201 errors with question 1 wrong and question 2 right, and collects
        // question 3 for class 201, so each count becomes one.
        call(BaseApplication.apiService.AppClassErrorQues("" + u.getUid(), u.getToken(), "1", "1:2:", "2:1:", "1", "201"));
        call(BaseApplication.apiService.AppClassQuesCollect(u.getToken(), "" + u.getUid(), "201", "1", "3", "1"));
        MyDeskActivity desk = Ui.open(MyDeskActivity.class, extras("id", "1"));
        Ui.waitFor("counts", () -> "1道".equals(Ui.text(desk, R.id.tv1)) && "1道".equals(Ui.text(desk, R.id.tv2)));
        tap(desk, R.id.ll1);
        WrongTopicTableActivity wrong = follow(desk, WrongTopicTableActivity.class);
        assertEquals("1道", Ui.text(wrong, R.id.tv));
        tapRow((ListView) wrong.findViewById(R.id.list_item), 0, R.id.tvTime);
        Wrongtext1Activity w = follow(wrong, Wrongtext1Activity.class);
        assertEquals("错题回顾", Ui.text(w, R.id.tv_title));
        assertEquals("ID:1", Ui.text(w, R.id.tvid));
        assertTrue(Ui.text(w, R.id.tvcorrects).startsWith("参考答案: B. 60～100次/分"));
        // The desk stays usable after opening other screens, so the favourites list opens from it
        // as well.
        tap(desk, R.id.ll2);
        FavoriteActivity fav = follow(desk, FavoriteActivity.class);
        tapRow((ListView) fav.findViewById(R.id.list_item), 0, R.id.tvTime);
        Wrongtext1Activity f = follow(fav, Wrongtext1Activity.class);
        assertEquals("收藏回顾", Ui.text(f, R.id.tv_title));
        assertEquals("ID:3", Ui.text(f, R.id.tvid));

        // A wrong answer on question 6 gives the knowledge ranking at least one row. Picking it
        // opens the page for that row's question.
        answered(u, "6:", "2:");
        tap(desk, R.id.ll3);
        KnowledgeRankingActivity known = follow(desk, KnowledgeRankingActivity.class);
        ListView rows = known.findViewById(R.id.list_item);
        Ui.waitFor("ranking", () -> rows.getCount() > 0);
        pick(rows, 0);
        WrongtextActivity page = follow(known, WrongtextActivity.class);
        assertEquals("高频题型", Ui.text(page, R.id.tv_title));
        assertEquals(rowText(rows, 0, R.id.tvTitel), Ui.text(page, R.id.tvTi));
    }

    @Test
    public void pictureAndVideoQuestionsAreDrawnAtRandomAndChecked() throws Exception {
        // Runs without firstLaunch; picture questions come from the server at random, with four
        // options.
        newUser("13960061005");
        ShiPinORTuPianTiKuActivity pic = Ui.open(ShiPinORTuPianTiKuActivity.class, extras("type", "图片", "typeState", "1"));
        ListView options = pic.findViewById(R.id.listDaAn);
        Ui.waitFor("question", () -> options.getCount() == 4);
        assertEquals("图片题库", Ui.text(pic, R.id.tv_title));
        assertEquals(View.VISIBLE, pic.findViewById(R.id.imgtupianti).getVisibility());
        tap(pic, R.id.tvtijiaodaan);
        assertEquals("请选择答案！", Ui.toast());
        ADailyTopInfoList2Adapter a = (ADailyTopInfoList2Adapter) options.getAdapter();
        // The test expects the right option among the first two. Item 0 of type 2 means A is
        // right, otherwise B, and the reference answer shows that letter.
        int right = a.getItem(0).getType() == 2 ? 0 : 1;
        pick(options, right);
        tap(pic, R.id.tvtijiaodaan);
        assertEquals("恭喜你！回答正确！", Ui.toast());
        assertEquals("参考答案：" + "AB".charAt(right), Ui.text(pic, R.id.tvcankaodaan));
        assertEquals(View.VISIBLE, pic.findViewById(R.id.llShow).getVisibility());
        assertEquals(View.GONE, pic.findViewById(R.id.tvtijiaodaan).getVisibility());
        // After an answer the options lock, so picking option 3 leaves its state at 0.
        pick(options, 3);
        assertEquals("answered: locked", 0, a.getItem(3).getState());

        ShiPinORTuPianTiKuActivity video = Ui.open(ShiPinORTuPianTiKuActivity.class, extras("type", "视频", "typeState", "2"));
        ListView vo = video.findViewById(R.id.listDaAn);
        Ui.waitFor("question", () -> vo.getCount() == 4);
        JZVideoPlayer player = video.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, video.findViewById(R.id.llvideoshow).getVisibility());
        assertTrue(player.url.endsWith(".mp4"));
        assertEquals("视频真题", player.title);
        // For the video question option 0 is wrong. Its state becomes 2, and ivqian starts
        // playback.
        pick(vo, 0);
        tap(video, R.id.tvtijiaodaan);
        assertEquals("回答错误！请查看正确答案解析！", Ui.toast());
        assertEquals(2, ((ADailyTopInfoList2Adapter) vo.getAdapter()).getItem(0).getState());
        tap(video, R.id.ivqian);
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        // tvfenxiang finishes the screen and starts another with typeState "2".
        tap(video, R.id.tvfenxiang);
        assertTrue(video.isFinishing());
        assertEquals("2", Ui.next(video).getStringExtra("typeState"));
    }

    @Test
    public void dailyQuestionsAreAnsweredAndTheAnswerShowsBackInTheLists() throws Exception {
        newUser("13960061006");
        AdailyListPageActivity cats = Ui.open(AdailyListPageActivity.class, null);
        ListView catRows = cats.findViewById(R.id.mlist);
        // The category list shows four questions not yet done and carries two adverts.
        Ui.waitFor("categories", () -> shows(catRows, "护士资格每日一题"));
        assertTrue(shows(catRows, "未完成:4个"));
        assertTrue("adverts", shows(cats.findViewById(R.id.banner), "/2"));
        pick(catRows, 1);
        ADailyTopicListActivity topics = follow(cats, ADailyTopicListActivity.class);
        assertEquals("护士资格每日一题", Ui.text(topics, R.id.tv_title));
        ListView rows = topics.findViewById(R.id.mlist);
        Ui.waitFor("first page", () -> shows(rows, "下列需要做药物过敏试验的药物有"));
        // Loads the next page directly. The footer is drawn fresh from the adapter's last
        // position, and its end text means no more pages.
        topics.onLoadMore();
        View footer = rows.getAdapter().getView(rows.getCount() - 1, null, rows);
        Ui.waitFor("no more pages", () -> shows(footer, "数据已经加载完了"));
        assertEquals("4 questions with header and footer", 6, rows.getCount());

        // List row 2 is question index 1: header row 0 shifts each question down by one.
        pick(rows, 2);
        Intent asked = Ui.next(topics);
        assertEquals(1, asked.getIntExtra("POS", -1));
        ADailyTopicInfoActivity info = Ui.open(ADailyTopicInfoActivity.class, asked);
        ListView options = info.findViewById(R.id.listDaAn);
        Ui.waitFor("question", () -> options.getCount() == 5);
        assertEquals("多选", Ui.text(info, R.id.tvtimuleixing));
        // The difficulty images show three filled stars: the third is filled and the fourth is
        // empty.
        assertEquals(R.mipmap.nanduyes2x, shadowOf(((ImageView) info.findViewById(R.id.imgnandu3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.nanduno2x, shadowOf(((ImageView) info.findViewById(R.id.imgnandu4)).getDrawable()).getCreatedFromResId());
        tap(info, R.id.tvtijiaodaan);
        assertEquals("请选择答案！", Ui.toast());
        // Picking A, B and D, the right set for this multiple choice question, gets the right
        // answer notice.
        pick(options, 0);
        pick(options, 1);
        pick(options, 3);
        tap(info, R.id.tvtijiaodaan);
        Ui.waitFor("checked", () -> "恭喜你！回答正确！".equals(Ui.toast()));
        assertEquals("参考答案：A,B,D", Ui.text(info, R.id.tvcankaodaan));
        assertEquals(View.GONE, info.findViewById(R.id.tvtijiaodaan).getVisibility());
        tap(info, R.id.tvfenxiang);
        clickIn(popup(), R.id.imgWX);
        assertEquals("请先安装微信", Ui.toast());
        // Back after answering sets result 10086. Handing it to the list marks row 2 as done, with
        // one person's answer counted.
        tap(info, R.id.iv_back);
        assertEquals(10086, shadowOf(info).getResultCode());
        shadowOf(topics).receiveResult(asked, 10086, shadowOf(info).getResultIntent());
        Ui.waitFor("answered row", () -> shows(rows.getChildAt(2 - rows.getFirstVisiblePosition()), "1人已做"));
        assertTrue(shows(rows.getChildAt(2 - rows.getFirstVisiblePosition()), "已做"));

        // Reopening an answered question shows it as answered: no submit button, explanation
        // shown. Back then sets result 10087.
        ADailyTopicInfoActivity back = Ui.open(ADailyTopicInfoActivity.class, asked);
        Ui.waitFor("question", () -> ((ListView) back.findViewById(R.id.listDaAn)).getCount() == 5);
        assertEquals(View.GONE, back.findViewById(R.id.tvtijiaodaan).getVisibility());
        assertEquals(View.VISIBLE, back.findViewById(R.id.llShow).getVisibility());
        tap(back, R.id.iv_back);
        assertEquals("left without answering", 10087, shadowOf(back).getResultCode());

        Intent one = new Intent();
        // EQID opens question 1 directly without the list, and option 0 is wrong there.
        one.putExtra("EQID", 1);
        ADailyTopicInfoActivity wrong = Ui.open(ADailyTopicInfoActivity.class, one);
        ListView wo = wrong.findViewById(R.id.listDaAn);
        Ui.waitFor("question", () -> wo.getCount() == 5);
        pick(wo, 0);
        tap(wrong, R.id.tvtijiaodaan);
        Ui.waitFor("checked", () -> "回答错误！请查看正确答案解析！".equals(Ui.toast()));

        AdailyListPageActivity after = Ui.open(AdailyListPageActivity.class, null);
        // Two answered questions, one right and one wrong, raise the done count to two.
        Ui.waitFor("done count", () -> shows(after.findViewById(R.id.mlist), "已完成:2个"));
        assertFalse(shows(after.findViewById(R.id.mlist), "未完成:4个"));
    }
}
