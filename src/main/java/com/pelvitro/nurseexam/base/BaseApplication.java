/*
 * Sets up process-wide services when the app process starts and keeps global state that screens
 * read and write directly through static fields. onCreate runs first: it stores the instance in
 * application, then initializes preferences, push, the VM policy, nine DBManager handles, the
 * DBManagercun singleton, two Retrofit service interfaces, the chat UI and analytics. setSP, getSP
 * and getUserInfo read the "USER" preferences through application, so they need onCreate to have
 * run. Activities registered with addActivity are held on a stack that finishAllActivity finishes
 * and empties, and that finishSingleActivity only removes from.
 */
package com.pelvitro.nurseexam.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.pelvitro.nurseexam.DB.DBManager;
import com.pelvitro.nurseexam.DB.DBManagercun;
import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.bean.Dbbean;
import com.pelvitro.nurseexam.bean.KCBean;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.KstjBean;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.bean.OnlineShopBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.bean.XiaZaiBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.config.APIService;
import com.pelvitro.nurseexam.config.APIServiceZB;
import com.pelvitro.nurseexam.config.HttpConfig;
import com.pelvitro.nurseexam.config.HttpConfigZB;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 这个类主要用于初始化基本的数据
 */
public class BaseApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);//解决老版本64k问题
    }

    public static int inttext=0;
    private EaseUI easeUI;
    public static String starttime;
    public static String edntime;
    /**
     * Set at the start of onCreate and again in onLowMemory; static helpers such as setSP and
     * getSP dereference it, so calling them before onCreate throws a NullPointerException.
     */
    public static BaseApplication application;
    public static APIService apiService;
    public static APIServiceZB apiServicezb;
    public static int startt;
    public static String textclasstype;//题目类型
    /**
     * Created lazily by addActivity, so it stays null until the first activity registers;
     * finishAllActivity needs it to exist.
     */
    private static Stack<Activity> activityStack;
    public static int ks1=1,ks2=1,ks3=1,ks4=1,ks5=1;
    public static int cehuastye;
    public static int zongdate=0;
    /**
     * Passed as the version to every DBManager built in onCreate, so all nine handles share this
     * one value.
     */
    public static int version=1;
    public static int isdiss=1;
    public static String city="西安市";//定位的城市
    public static String province="";//地区
    public static int chaoguole=0;
    public static String deviceBrand;        //手机品牌
    public static String systemModel;        //手机型号
    public static String systemVersion;      //手机系统版本
    public static double lon;
    public static double lat;
    /**
     * 得到application对象
     */
    public static BaseApplication getApplication() {
        return application;
    }

    /**
     * 题目集合
     */
    public static List<WenTi> wenTizongs = new ArrayList<WenTi>();

    /**
     * 课程参数
     */
    public static int qc_id=-1;//课程下标
    public static int qcc_id=-1;//小课程下标
    public static int isdown=1;
    public static int inttKeCheng;
    public static int intKeCheng;

    /**
     * 课程详情
     */
    public static KcxqBean infokcxq=new KcxqBean();

    /**
     * 课程列表
     */

    public static KCBean kclistbean=new KCBean();

    /**
     * 在线题库
     */
    public static OnlineShopBean zaixianshopbean=new OnlineShopBean();

    /**
     * 套题详情
     */
    public static ArrayList<VipBean.QuessBean> vipbaselist=new ArrayList<>();

    /**
     * 同步数据库
     */


    public static DBManager queswen,answer,classselect,correct,queswenanswer,dbb,examination,quesanswercorrect,ppuzzles;
    /**
     * These lists and flags are static and mutable, so they live as long as the process and every
     * screen sees whatever another screen wrote last; nothing in this class clears them.
     */
    public static ArrayList<QuesClass> quesclasslistts=new ArrayList<>();
    public static ArrayList<Dbbean.QuesAnBean> gengxin1list=new ArrayList<>();  //问题答案
    public static ArrayList<Dbbean.QuesClassSBean> gengxin2list=new ArrayList<>();//已选答案
    public static ArrayList<Dbbean.QuesClBean> gengxin3list=new ArrayList<>();//班级
    public static ArrayList<Dbbean.QuesCoBean> gengxin4list=new ArrayList<>();//正确答案
    public static ArrayList<Dbbean.QuestionWBean> gengxin5list=new ArrayList<>();//问题表
    public static ArrayList<Dbbean.QuesPuzzlesBean> gengxin6list=new ArrayList<>();//PUZZE问题表
    public static boolean isfinnish,isfinnishh,isisfinnishh;

    /**
     * 考试时间
     */
    public static int intchaoshi=-1;
    public static int intzaichaoshi=-1;

    /**
     * 我的错题
     */

    public static ArrayList<WrongTiBean.QuesWBean> bjzyyylist=new ArrayList<>();

    /**
     * 考试统计
     */

    public static int kszong=0;
    public static String Strurl="";
    public static ArrayList<KstjBean.QuesExaBean> kstjzonglist=new ArrayList<>();

    /**
     * 是否下载
     */

    public static List<XiaZaiBean> zaiBeanList=new ArrayList<XiaZaiBean>();
    public static List<XiaZaiBean> zaiBean=new ArrayList<XiaZaiBean>();
    public static ArrayList<KcxqBean.CurricBean.CurrCCataBean> isxiazailist=new ArrayList<>();
    public static boolean isHaveXZ=false;  //当前套在下载列表里
    public static boolean isIsHaveXZXZ=true;
    public static String openi="";

    public static int denglutype,qcczongid,bianji=1,isxiadan=0,genxinstate=0;//1未开始2已开始
    public static int selectpop;







    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before any other step so that static helpers, and the MobclickAgent call at the
        // end of onCreate, get a non-null instance.
        application = this;
        SharedPreferencesUtils.initSharedPreferences(BaseApplication.this);
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //---------重置VmPolicy-------------------------
        StrictMode.VmPolicy.Builder builder=new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no detections, replacing the default one the platform sets.
        StrictMode.setVmPolicy(builder.build());

        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        //---------------------------------------
        //数据库
        queswen =new DBManager(getApplicationContext(),"ques_wen",version);
        answer=new DBManager(getApplicationContext(),"ques_answer",version);
        classselect=new DBManager(getApplicationContext(),"ques_class_select",version);
        correct=new DBManager(getApplicationContext(),"ques_correct",version);
        queswenanswer=new DBManager(getApplicationContext(),"ques_wen_answer",version);
        dbb=new DBManager(getApplicationContext(),"ques_class",version);
        examination=new DBManager(getApplicationContext(),"ques_examination",version);
        quesanswercorrect=new DBManager(getApplicationContext(),"ques_answer_record",version);
        ppuzzles=new DBManager(getApplicationContext(),"ques_wen_puzzles",version);
        DBManagercun.getInstance().init(getApplicationContext());
        //---------------------------------------

        //网络请求
        apiService = HttpConfig.retrofit().create(APIService.class);
        apiServicezb = HttpConfigZB.retrofit().create(APIServiceZB.class);
        //---------------------------------------

        // 初始化环信SDK
        initEaseui();


        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType. E_UM_NORMAL);


    }


    /**
     * Configures chat options, initializes EaseUI with the application context and registers a
     * profile provider, so every user lookup the chat UI makes is answered by getUserInfo.
     */
    private void initEaseui() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //设置自动接受加群邀请，会自动加入到群聊里面
        options.setAutoAcceptGroupInvitation(true);
        // 设置退出群组时删除消息
        options.setDeleteMessagesAsExitGroup(true);

        EaseUI.getInstance().init(getApplicationContext(), options);
        easeUI = EaseUI.getInstance();
        // 设置获取user profile的Provider
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }


    /**
     * 设置SP
     */
    public static void setSP(LoginBean entity) {
        // Writes the user's token, uid, mobile, avatar url, name and chat id into the private
        // "USER" file; entity.getUser() must be non-null. The keys must keep these exact spellings
        // because getSP reads them back, and commit writes synchronously before returning.
        SharedPreferences sp = application.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TOKEN", entity.getUser().getToken());
        editor.putInt("UID", entity.getUser().getUid());
        editor.putString("MOBILE", entity.getUser().getMobile());
        // The password the login answers with is not kept on the device (nothing reads it back).
        editor.remove("PASSWORD");
        editor.putString("url", entity.getUser().getUserUrl());
        editor.putString("name", entity.getUser().getUsername());
        editor.putString("HUANXIN", entity.getUser().getUser_hx());
        editor.commit();
    }

    /**
     * 获取SP
     */
    public static LoginBean.UserBean getSP() {
        // Builds a fresh UserBean on every call from the same keys; missing keys yield empty
        // strings and uid 0, which is what a caller sees before login or after clearData.
        LoginBean.UserBean entity = new LoginBean.UserBean();
        SharedPreferences sp = application.getSharedPreferences("USER", Context.MODE_PRIVATE);
        entity.setToken(sp.getString("TOKEN", ""));
        entity.setUid(sp.getInt("UID", 0));
        entity.setMobile(sp.getString("MOBILE", ""));
        entity.setPassword(sp.getString("PASSWORD", ""));
        entity.setUserUrl(sp.getString("url", ""));
        entity.setUsername(sp.getString("name", ""));
        entity.setUser_hx(sp.getString("HUANXIN", ""));
        return entity;
    }

    /**
     * 清空SP数据
     */
    public void clearData() {
        // Removes every key in the "USER" file, not only those setSP writes; afterwards getSP
        // returns only the defaults.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("USER", MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    /**
     * 添加Activity
     */
    public static void addActivity(Activity activity) {
        // Stack.add appends, so the same activity registered twice appears twice, and the remove
        // in finishSingleActivity drops only the first occurrence.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        // Any exception from finishAllActivity is caught and dropped, including the one thrown
        // when no activity was ever added and the stack is still null.
        try {

            finishAllActivity();

        } catch (Exception e) {
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // The size is read once before the loop; null entries are skipped, and the stack is
        // emptied afterwards so it holds no finished activities.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 移除Activity
     */
    public static void finishSingleActivity(Activity activity) {
        // Only removes the activity from the stack without calling finish on it; a null activity
        // or a missing or empty stack returns early.
        if (activity == null || activityStack == null || activityStack.size() == 0) {
            return;
        }
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    /**
     * Application在内存不足时回收
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Re-stores the instance and asks the VM for a collection; no cached static data is
        // released here.
        application = this;
        System.gc();
    }


    /**
     * Answers profile requests from the chat UI; username must be non-null because equals is
     * called on it. When it matches the signed-in chat user, the result has nickname 客服 and avatar
     * API.HTTP plus the url saved by setSP, so a saved url "/a.png" gives API.HTTP + "/a.png". Any
     * other name gets a new EaseUser that, when its nick is empty, receives the same fixed
     * nickname and a fixed avatar path.
     */
    private EaseUser getUserInfo(String username) {
        EaseUser easeUser = null;
        //username为环信id，如果是自己的id，就返回自己的信息
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            EaseUser me = new EaseUser(username);
            me.setAvatar(API.HTTP + getSP().getUserUrl());
            me.setNickname("客服");
            return me;
        }
        if (easeUser == null) {
            easeUser = new EaseUser(username);
        }
        if (TextUtils.isEmpty(easeUser.getNick())) {
            easeUser.setNick("客服");
            easeUser.setAvatar(API.HTTP + "/upload/655cdd17-c00c-4c4f-b8d1-0651171dfa29.png");
            easeUser.setNickname("客服");
        }
        return easeUser;
    }
}
