/*
 * Declares the server's POST endpoints for Retrofit, whose create() turns the interface into a
 * proxy that builds one request per call. The path in each @POST is joined to the base URL, and
 * each @Field becomes one name=value pair in an application/x-www-form-urlencoded body, with int
 * values written as decimal text. A Call<String> needs a String converter such as the scalars one
 * HttpConfig registers. Each Call runs once, by execute() on the calling thread or by enqueue()
 * with a callback; running it again needs clone().
 */
package com.pelvitro.nurseexam.config;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能:接口 (paths are relative to API.HTTP; every answer is the raw JSON text)
 */

public interface APIService {

    /**
     * Both token and uid are Strings, so a call that passes them in the wrong order still
     * compiles; here token comes first, as in most class and live calls, while calls such as
     * AddAppAnswerRecord put uid first.
     */
    @FormUrlEncoded
    @POST("ActivatioCode")
    Call<String> ActivatioCode(@Field("token") String token, @Field("uid") String uid, @Field("code") String code);

    /**
     * Sends uid but no token; isdefault goes as whatever text the caller gives. MofyAppAddress
     * takes these same eight fields in the same order, then aid.
     */
    @FormUrlEncoded
    @POST("AddAppAddress")
    Call<String> AddAppAddress(@Field("uid") String uid, @Field("name") String name, @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("address") String address, @Field("isdefault") String isdefault);

    @FormUrlEncoded
    @POST("AddAppAnswerRecord")
    Call<String> AddAppAnswerRecord(@Field("uid") String uid, @Field("token") String token, @Field("qccid") String qccid, @Field("qid") String qid, @Field("artime") String artime, @Field("qdid") String qdid, @Field("artype") String artype);

    @FormUrlEncoded
    @POST("AddAppClassLive")
    Call<String> AddAppClassLive(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("cid") String cid, @Field("context") String context, @Field("portrait") String portrait, @Field("type") String type);

    /**
     * Free text in content and url is percent-encoded by the form body, so the caller passes it
     * unescaped; escaping it first would send the escapes doubled.
     */
    @FormUrlEncoded
    @POST("AddAppClassNotes")
    Call<String> AddAppClassNotes(@Field("token") String token, @Field("uid") String uid, @Field("title") String title, @Field("content") String content, @Field("id") String id, @Field("cnid") String cnid, @Field("url") String url, @Field("type") String type);

    /**
     * uid comes before token, as in AddAppPrAnswer, AddAppProblem and AddAppReportErrors.
     */
    @FormUrlEncoded
    @POST("AddAppCollect")
    Call<String> AddAppCollect(@Field("uid") String uid, @Field("token") String token, @Field("cid") String cid);

    /**
     * answer is a single String, so any structured answer must be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("AddAppPrAnswer")
    Call<String> AddAppPrAnswer(@Field("uid") String uid, @Field("token") String token, @Field("answer") String answer, @Field("cpid") String cpid);

    @FormUrlEncoded
    @POST("AddAppProblem")
    Call<String> AddAppProblem(@Field("uid") String uid, @Field("token") String token, @Field("id") String id, @Field("content") String content, @Field("type") String type);

    @FormUrlEncoded
    @POST("AddAppReportErrors")
    Call<String> AddAppReportErrors(@Field("uid") String uid, @Field("token") String token, @Field("content") String content, @Field("qid") String qid);

    /**
     * cid comes before uid here, while DeleAppShopCar takes uid before cid; neither sends a token.
     */
    @FormUrlEncoded
    @POST("AddAppShopCar")
    Call<String> AddAppShopCar(@Field("cid") String cid, @Field("uid") String uid, @Field("number") String number);

    /**
     * Same four fields in the same order as AddCurTeacherzan; only the path differs, so calling
     * the wrong one gives no compile error.
     */
    @FormUrlEncoded
    @POST("AddCurTeacherhua")
    Call<String> AddCurTeacherhua(@Field("uid") String uid, @Field("token") String token, @Field("cuclcaid") String cuclcaid, @Field("type") String type);

    @FormUrlEncoded
    @POST("AddCurTeacherzan")
    Call<String> AddCurTeacherzan(@Field("uid") String uid, @Field("token") String token, @Field("cuclcaid") String cuclcaid, @Field("type") String type);

    @FormUrlEncoded
    @POST("AddCurriculumClassCatalogScreenStat")
    Call<String> AddCurriculumClassCatalogScreenStat(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /**
     * Two fields and no token, unlike AddDingDanCurrivip, which sends uid, token, cid and type.
     */
    @FormUrlEncoded
    @POST("AddDingDanCurriculum")
    Call<String> AddDingDanCurriculum(@Field("uid") String uid, @Field("cuclid") String cuclid);

    @FormUrlEncoded
    @POST("AddDingDanCurrivip")
    Call<String> AddDingDanCurrivip(@Field("uid") String uid, @Field("token") String token, @Field("cid") String cid, @Field("type") String type);

    /** Multipart upload; the caller's body holds the file part "urlname". */
    @POST("AddPortrait")
    Call<String> AddPortrait(@Body MultipartBody body);

    /**
     * Twelve fields; qids, artimes, qdids and artypes are each a single String, so any
     * per-question lists must be joined into text by the caller, and each is sent as one form
     * value.
     */
    @FormUrlEncoded
    @POST("AddQuesExamin")
    Call<String> AddQuesExamin(@Field("uid") String uid, @Field("token") String token, @Field("testtype") String testtype, @Field("stamp") String stamp, @Field("total") String total, @Field("correct") String correct, @Field("qids") String qids, @Field("artimes") String artimes, @Field("qdids") String qdids, @Field("artypes") String artypes, @Field("qcczongid") String qcczongid, @Field("qctype") String qctype);

    @FormUrlEncoded
    @POST("AddShare")
    Call<String> AddShare(@Field("token") String token, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("Advertisement")
    Call<String> Advertisement(@Field("type") String type, @Field("number") String number);

    @FormUrlEncoded
    @POST("AppClassErrorQues")
    Call<String> AppClassErrorQues(@Field("uid") String uid, @Field("token") String token, @Field("bjid") String bjid, @Field("qid") String qid, @Field("artype") String artype, @Field("type") String type, @Field("qccid") String qccid);

    /**
     * Six fields, token first; qid and state follow id and type, unlike ClassQues, which has no
     * qid.
     */
    @FormUrlEncoded
    @POST("AppClassQuesCollect")
    Call<String> AppClassQuesCollect(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") String type, @Field("qid") String qid, @Field("state") String state);

    @FormUrlEncoded
    @POST("ClassQues")
    Call<String> ClassQues(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") String type, @Field("state") String state);

    @FormUrlEncoded
    @POST("ClassQuestionWen")
    Call<String> ClassQuestionWen(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") String type);

    /**
     * year and month are Strings, so the caller decides their format and the server receives
     * exactly that text.
     */
    @FormUrlEncoded
    @POST("ClassSchedule")
    Call<String> ClassSchedule(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") String type, @Field("year") String year, @Field("month") String month);

    /**
     * Nine fields, all Strings including pageNow and pageSize, while GetAppOrderList takes those
     * two as int; pass "1" here where that call takes 1.
     */
    @FormUrlEncoded
    @POST("Commodity")
    Call<String> Commodity(@Field("type") String type, @Field("state") String state, @Field("pageNow") String pageNow, @Field("pageSize") String pageSize, @Field("name") String name, @Field("classid") String classid, @Field("firid") String firid, @Field("twoid") String twoid, @Field("spid") String spid);

    @FormUrlEncoded
    @POST("DeleAppAddress")
    Call<String> DeleAppAddress(@Field("aid") String aid);

    @FormUrlEncoded
    @POST("DeleAppShopCar")
    Call<String> DeleAppShopCar(@Field("uid") String uid, @Field("cid") String cid);

    /**
     * eqid, page and size are primitive ints, so they are always sent; 0 goes as eqid=0, unlike a
     * null String field, which is dropped.
     */
    @FormUrlEncoded
    @POST("Everyday")
    Call<String> Everyday(@Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("eqid") int eqid, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("Everyday15")
    Call<String> Everyday15(@Field("uid") String uid, @Field("token") String token, @Field("type") String type);

    /**
     * Everyday7 and Everyday8 share uid, token, type and eqid in the same order; Everyday8 adds
     * answerIds as one String, and Everyday15 drops eqid.
     */
    @FormUrlEncoded
    @POST("Everyday7")
    Call<String> Everyday7(@Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("eqid") int eqid);

    @FormUrlEncoded
    @POST("Everyday8")
    Call<String> Everyday8(@Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("eqid") int eqid, @Field("answerIds") String answerIds);

    @FormUrlEncoded
    @POST("GetAppAddress")
    Call<String> GetAppAddress(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("GetAppClassList")
    Call<String> GetAppClassList(@Field("token") String token, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("GetAppClassLive")
    Call<String> GetAppClassLive(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("pageNow") String pageNow, @Field("pageSize") String pageSize, @Field("type") String type);

    @FormUrlEncoded
    @POST("GetAppClassNotes")
    Call<String> GetAppClassNotes(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") String type);

    /**
     * uid then id with no token; GetAppCurriculumClassCatalog sends the same uid plus cuclid.
     */
    @FormUrlEncoded
    @POST("GetAppCurriculumClass")
    Call<String> GetAppCurriculumClass(@Field("uid") String uid, @Field("id") String id);

    @FormUrlEncoded
    @POST("GetAppCurriculumClassCatalog")
    Call<String> GetAppCurriculumClassCatalog(@Field("uid") String uid, @Field("cuclid") String cuclid);

    /**
     * Takes only city, with no uid or token.
     */
    @FormUrlEncoded
    @POST("GetAppHome")
    Call<String> GetAppHome(@Field("city") String city);

    @FormUrlEncoded
    @POST("GetAppMyCurriculum")
    Call<String> GetAppMyCurriculum(@Field("uid") String uid, @Field("token") String token);

    /**
     * uid is an int here, as in HtNewsConsultationLable and MofyAppNewsConsultationLable, but a
     * String almost everywhere else; a String uid must be parsed first, and Integer.parseInt
     * throws NumberFormatException on non-digits.
     */
    @FormUrlEncoded
    @POST("GetAppNewsConsult")
    Call<String> GetAppNewsConsult(@Field("uid") int uid);

    /**
     * pageNow and pageSize are ints, sent as decimal text.
     */
    @FormUrlEncoded
    @POST("GetAppOrderList")
    Call<String> GetAppOrderList(@Field("uid") String uid, @Field("type") String type, @Field("pageNow") int pageNow, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("GetAppOrderXQ")
    Call<String> GetAppOrderXQ(@Field("uid") String uid, @Field("token") String token, @Field("oid") String oid);

    @FormUrlEncoded
    @POST("GetAppProblem")
    Call<String> GetAppProblem(@Field("uid") String uid, @Field("type") String type);

    @FormUrlEncoded
    @POST("GetAppQuesWen")
    Call<String> GetAppQuesWen(@Field("time") String time, @Field("type") String type, @Field("pageNow") String pageNow, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("GetAppRegionProfesStageClassNotice")
    Call<String> GetAppRegionProfesStageClassNotice(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") String type);

    @FormUrlEncoded
    @POST("GetAppShopCar")
    Call<String> GetAppShopCar(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("GetAppShopHome")
    Call<String> GetAppShopHome(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("GetAppUserPersonal")
    Call<String> GetAppUserPersonal(@Field("token") String token, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("GetClassErrorQues")
    Call<String> GetClassErrorQues(@Field("token") String token, @Field("uid") String uid, @Field("bjid") String bjid, @Field("id") String id);

    @FormUrlEncoded
    @POST("GetClassQuesErrorUid")
    Call<String> GetClassQuesErrorUid(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

    /**
     * type comes first and no token is sent; GetClassQuesErrorUidTyi adds qid between uid and
     * qccid.
     */
    @FormUrlEncoded
    @POST("GetClassQuesErrorUidT")
    Call<String> GetClassQuesErrorUidT(@Field("type") String type, @Field("uid") String uid, @Field("qccid") String qccid);

    @FormUrlEncoded
    @POST("GetClassQuesErrorUidTyi")
    Call<String> GetClassQuesErrorUidTyi(@Field("type") String type, @Field("uid") String uid, @Field("qid") String qid, @Field("qccid") String qccid);

    @FormUrlEncoded
    @POST("GetCommodityCid")
    Call<String> GetCommodityCid(@Field("type") String type, @Field("id") String id);

    /**
     * cid first, then uid and token.
     */
    @FormUrlEncoded
    @POST("GetCommodityXQ")
    Call<String> GetCommodityXQ(@Field("cid") String cid, @Field("uid") String uid, @Field("token") String token);

    @POST("GetFileUploadApp")
    Call<String> GetFileUploadApp();

    @FormUrlEncoded
    @POST("GetGuideImage")
    Call<String> GetGuideImage(@Field("type") int type);

    /**
     * Also an empty-body POST with no parameters.
     */
    @POST("GetHtMallGuang")
    Call<String> GetHtMallGuang();

    @FormUrlEncoded
    @POST("GetMyMember")
    Call<String> GetMyMember(@Field("uid") String uid);

    /**
     * kd and number only, with no user fields.
     */
    @FormUrlEncoded
    @POST("GetOrderWuliu")
    Call<String> GetOrderWuliu(@Field("kd") String kd, @Field("number") String number);

    @FormUrlEncoded
    @POST("GetQuesExamin")
    Call<String> GetQuesExamin(@Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("GetUserConfirm")
    Call<String> GetUserConfirm(@Field("uid") String uid, @Field("token") String token, @Field("oid") String oid);

    /**
     * size and id are ints, so both are always sent.
     */
    @FormUrlEncoded
    @POST("HtNewsConsult")
    Call<String> HtNewsConsult(@Field("size") int size, @Field("id") int id);

    @FormUrlEncoded
    @POST("HtNewsConsultationLable")
    Call<String> HtNewsConsultationLable(@Field("uid") int uid, @Field("type") int type);

    /**
     * type is an int here and in register and zhaohuipwd, but a String in LoginBangDing and
     * LoginYZMobile.
     */
    @FormUrlEncoded
    @POST("Login")
    Call<String> Login(@Field("mobile") String mobile, @Field("password") String password, @Field("type") int type);

    @FormUrlEncoded
    @POST("LoginBangDing")
    Call<String> LoginBangDing(@Field("mobile") String mobile, @Field("openid") String openid, @Field("code") String code, @Field("type") String type);

    @FormUrlEncoded
    @POST("LoginHtOA")
    Call<String> LoginHtOA(@Field("token") String token, @Field("uid") String uid);

    /**
     * code is the only field.
     */
    @FormUrlEncoded
    @POST("LoginWeiXin")
    Call<String> LoginWeiXin(@Field("code") String code);

    @FormUrlEncoded
    @POST("LoginYZMobile")
    Call<String> LoginYZMobile(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST("MofyAppAddress")
    Call<String> MofyAppAddress(@Field("uid") String uid, @Field("name") String name, @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("address") String address, @Field("isdefault") String isdefault, @Field("aid") String aid);

    @FormUrlEncoded
    @POST("MofyAppNewsConsultationLable")
    Call<String> MofyAppNewsConsultationLable(@Field("uid") int uid, @Field("id") int id);

    /**
     * Twelve String fields, token first; a null value is left out of the form, so the server sees
     * that key as missing rather than empty.
     */
    @FormUrlEncoded
    @POST("MofyAppPersonal")
    Call<String> MofyAppPersonal(@Field("token") String token, @Field("uid") String uid, @Field("portrait") String portrait, @Field("name") String name, @Field("sex") String sex, @Field("birthday") String birthday, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("type") String type, @Field("practicetime") String practicetime, @Field("email") String email);

    /**
     * The key is orderid here but oid in GetAppOrderXQ and GetUserConfirm.
     */
    @FormUrlEncoded
    @POST("PayOrderDingDanC")
    Call<String> PayOrderDingDanC(@Field("token") String token, @Field("uid") String uid, @Field("orderid") String orderid);

    @FormUrlEncoded
    @POST("QuestionWen")
    Call<String> QuestionWen(@Field("type") String type);

    /**
     * Six String fields and no uid or token.
     */
    @FormUrlEncoded
    @POST("School")
    Call<String> School(@Field("learningtype") String learningtype, @Field("type") String type, @Field("province") String province, @Field("city") String city, @Field("major") String major, @Field("education") String education);

    @FormUrlEncoded
    @POST("SchoolName")
    Call<String> SchoolName(@Field("type") String type, @Field("name") String name);

    @FormUrlEncoded
    @POST("Schoolinfo")
    Call<String> Schoolinfo(@Field("type") String type, @Field("id") String id);

    /**
     * The number goes under the key phone here, while Login, register, zhaohuipwd and
     * LoginYZMobile use mobile; type is an int.
     */
    @FormUrlEncoded
    @POST("SendCode")
    Call<String> SendCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * Nine fields, uid first and no token.
     */
    @FormUrlEncoded
    @POST("UserBasic")
    Call<String> UserBasic(@Field("uid") String uid, @Field("brand") String brand, @Field("model") String model, @Field("sysversion") String sysversion, @Field("version") String version, @Field("terminal") String terminal, @Field("province") String province, @Field("city") String city, @Field("state") String state);

    @FormUrlEncoded
    @POST("VidesQues")
    Call<String> VidesQues(@Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("state") String state);

    /**
     * Same four fields, order and types as zhaohuipwd; only the path differs.
     */
    @FormUrlEncoded
    @POST("register")
    Call<String> register(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("type") int type);

    /**
     * Same four fields and order as xiugaixx; only the path differs.
     */
    @FormUrlEncoded
    @POST("xiugaibj")
    Call<String> xiugaibj(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("state") String state);

    @FormUrlEncoded
    @POST("xiugaixx")
    Call<String> xiugaixx(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("state") String state);

    @FormUrlEncoded
    @POST("zhaohuipwd")
    Call<String> zhaohuipwd(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("type") int type);

    // Used by screens that were missing from the first commit (JingPinActivity, JfMXActivity,
    // ShopPayActivity); not called anywhere in the first commit.

    @FormUrlEncoded
    @POST("GetAppCurriculum")
    Call<String> GetAppCurriculum(@Field("uid") String uid, @Field("token") String token);

    /**
     * uid then token, as in GetAppCurriculum.
     */
    @FormUrlEncoded
    @POST("GetAppIntegral")
    Call<String> GetAppIntegral(@Field("uid") String uid, @Field("token") String token);

    /**
     * uid, cid and number with no token, while GetShopIntegral sends the same fields plus token
     * between uid and cid.
     */
    @FormUrlEncoded
    @POST("GetOrderCommod")
    Call<String> GetOrderCommod(@Field("uid") String uid, @Field("cid") String cid, @Field("number") String number);

    @FormUrlEncoded
    @POST("GetShopIntegral")
    Call<String> GetShopIntegral(@Field("uid") String uid, @Field("token") String token, @Field("cid") String cid, @Field("number") String number);

    /**
     * Six fields; number, aid and integral are all Strings, so the caller formats the counts as
     * text.
     */
    @FormUrlEncoded
    @POST("AddDingDanShop")
    Call<String> AddDingDanShop(@Field("uid") String uid, @Field("token") String token, @Field("cid") String cid, @Field("number") String number, @Field("aid") String aid, @Field("integral") String integral);

}
