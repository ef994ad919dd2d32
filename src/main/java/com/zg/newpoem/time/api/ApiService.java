/*
 * Declares the Retrofit endpoint contract for the app's HTTP GET calls: poem, author and quote
 * lookup, user account actions, favourites and likes, lottery statistics, match schedules, news,
 * audio listings and app configuration. Each method turns its arguments into query-string or path
 * parameters. Each returns an RxJava 1 Observable that emits the response body once it has been
 * converted into the named model type by the converter configured on the Retrofit instance. The
 * interface holds no state and needs no call order. Network and conversion failures reach the
 * subscriber through the Observable's error path.
 */
package com.zg.newpoem.time.api;

import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.model.BetGameBean;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.model.Chat;
import com.zg.newpoem.time.model.JokeBean;
import com.zg.newpoem.time.model.LongData;
import com.zg.newpoem.time.model.LotteryNews;
import com.zg.newpoem.time.model.MyInfo;
import com.zg.newpoem.time.model.NetEase;
import com.zg.newpoem.time.model.NewRule;
import com.zg.newpoem.time.model.NewsInfo;
import com.zg.newpoem.time.model.gushiw.Live;
import com.zg.newpoem.time.model.gushiw.LiveYuWen;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.model.gushiw.Verify;
import com.zg.newpoem.time.model.user.GetApp;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.xinGActivity.XLogin;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * The path has no leading slash, so it resolves beneath the path part of whatever base URL
     * builds this interface. The appid value is the only parameter sent.
     */
    @GET("appid.php")
    Observable<MyInfo> getAllInfo(@Query("appid") String appid);

    /**
     * The page is declared as a String, so the caller passes text such as "1" and nothing here
     * checks its range. The token parameter accompanies nearly every call under /api.
     */
    @GET("/api/upTimeTop11.aspx")
    Observable<TuiJ_ShiW_M> TuiJian(@Query("page") String page,
                                    @Query("token") String token);

    @GET("matches/{matchid}/reports")
    Observable<BallScore> getTeamInfo(@Path("matchid") String matchid);

    /**
     * One listing endpoint takes seven independent filters. Passing null for tstr, astr and cstr
     * sends only id, page, pwd and token, so the same method serves both plain and filtered
     * listings.
     */
    @GET("/api/shiwen/Default.aspx")
    Observable<TuiJ_ShiW_M> ShiWen(@Query("id") String id,
                                   @Query("page") String page,
                                   @Query("pwd") String pwd,
                                   @Query("token") String token,
                                   @Query("tstr") String tstr,
                                   @Query("astr") String astr,
                                   @Query("cstr") String cstr
    );

    /**
     * Paging here is named p rather than page. c is sent alongside the same id, pwd and token trio
     * used by the other listing calls.
     */
    @GET("/api/author/Default.aspx")
    Observable<TuiJ_ShiW_M> Author(@Query("p") String p,
                                   @Query("c") String c,
                                   @Query("id") String id,
                                   @Query("pwd") String pwd,
                                   @Query("token") String token
    );

    /**
     * Same shape as the author listing, but with a type filter in place of c. The response uses
     * the shared TuiJ_ShiW_M wrapper.
     */
    @GET("/api/guwen/Default.aspx")
    Observable<TuiJ_ShiW_M> GuWen(@Query("p") String p,
                                  @Query("id") String id,
                                  @Query("pwd") String pwd,
                                  @Query("type") String type,
                                  @Query("token") String token
    );

    /**
     * Takes both c and t filters, plus p for paging. The response is parsed into the same wrapper
     * type as the other listings.
     */
    @GET("/api/mingju/Default.aspx")
    Observable<TuiJ_ShiW_M> Mingju(@Query("p") String p,
                                   @Query("c") String c,
                                   @Query("t") String t,
                                   @Query("id") String id,
                                   @Query("pwd") String pwd,
                                   @Query("token") String token
    );

    /**
     * Detail lookup keyed by id, with an extra value parameter sent unchanged. Unlike the listing
     * calls, it sends no pwd.
     */
    @GET("/api/shiwen/ajaxshiwencont.aspx")
    Observable<TuiJ_ShiW_M> ShiWenDetails(@Query("id") String id,
                                          @Query("value") String value,
                                          @Query("token") String token
    );

    /**
     * Only the id and token are needed for this detail request.
     */
    @GET("/api/mingju/juv.aspx")
    Observable<TuiJ_ShiW_M> MingJuDetails(@Query("id") String id,
                                          @Query("token") String token
    );

    /**
     * Credentials go out as query parameters of a GET, so they appear in the request URL. The
     * reply is parsed into User.
     */
    @GET("/api/user/login.aspx")
    Observable<User> getLogin(@Query("pwd") String pwd,
                              @Query("email") String email,
                              @Query("token") String token
    );

    /**
     * Takes only an email and the token. It returns the Verify model rather than User.
     */
    @GET("/api/user/verifypwd.aspx")
    Observable<Verify> Verifypwd(@Query("email") String email,
                                 @Query("token") String token
    );

    /**
     * The current pwd and the new pwdnew are sent together with the account id. The result arrives
     * as a User.
     */
    @GET("/api/user/modifypwd.aspx")
    Observable<User> ModifPwd(@Query("pwdnew") String pwdnew,
                              @Query("id") String id,
                              @Query("pwd") String pwd,
                              @Query("token") String token
    );

    /**
     * Sends the nickname and email for checking, and returns Verify rather than User.
     */
    @GET("/api/user/verify.aspx")
    Observable<Verify> Verify(@Query("nicheng") String nicheng,
                              @Query("email") String email,
                              @Query("token") String token
    );

    /**
     * Registration sends nicheng, code, pwd and email in one request. The parsed reply is a User.
     */
    @GET("/api/user/register.aspx")
    Observable<User> Register(@Query("nicheng") String nicheng,
                              @Query("code") String code,
                              @Query("pwd") String pwd,
                              @Query("email") String email,
                              @Query("token") String token
    );

    /**
     * The search endpoint pages with page, matches on value and narrows by type. All three are
     * plain strings.
     */
    @GET("/api/search.aspx")
    Observable<TuiJ_ShiW_M> SearchDetails(@Query("page") String page,
                                          @Query("value") String value,
                                          @Query("type") String type,
                                          @Query("token") String token
    );

    /**
     * Takes a code and an email; UpdatePwd below uses the same pair and adds a new pwd.
     */
    @GET("/api/user/findpwd.aspx")
    Observable<User> FindPwd(@Query("code") String code,
                             @Query("email") String email,
                              @Query("token") String token
    );

    /**
     * Same code and email as FindPwd, plus the new pwd, sent to a second endpoint.
     */
    @GET("/api/user/findpwdtwo.aspx")
    Observable<User> UpdatePwd(@Query("code") String code,
                                   @Query("pwd") String pwd,
                                   @Query("email") String email,
                                   @Query("token") String token
    );

    /**
     * Author detail is fetched by id alone, on a different path from the Author listing.
     */
    @GET("/api/author/author.aspx")
    Observable<TuiJ_ShiW_M> SearchAuthorDetails(@Query("id") String id,
                                          @Query("token") String token
    );

    /**
     * The four favourites listings (scshiwen, scauthor, scmingju, scguji) take identical
     * parameters: id, page, sort, pwd and token. Only the endpoint path differs.
     */
    @GET("/api/user/scshiwen.aspx")
    Observable<TuiJ_ShiW_M> scshiwen(@Query("id") String id,
                                   @Query("page") String page,
                                   @Query("sort") String sort,
                                   @Query("pwd") String pwd,
                                   @Query("token") String token
    );

    /**
     * Same parameters as scshiwen, aimed at the author favourites path.
     */
    @GET("/api/user/scauthor.aspx")
    Observable<TuiJ_ShiW_M> scauthor(@Query("id") String id,
                                   @Query("page") String page,
                                   @Query("sort") String sort,
                                   @Query("pwd") String pwd,
                                   @Query("token") String token
    );

    /**
     * Same parameters as scshiwen, aimed at the quote favourites path.
     */
    @GET("/api/user/scmingju.aspx")
    Observable<TuiJ_ShiW_M> scmingju(@Query("id") String id,
                                   @Query("page") String page,
                                   @Query("sort") String sort,
                                   @Query("pwd") String pwd,
                                   @Query("token") String token
    );

    /**
     * Same parameters as scshiwen, aimed at the classical-text favourites path.
     */
    @GET("/api/user/scguji.aspx")
    Observable<TuiJ_ShiW_M> scguji(@Query("id") String id,
                                 @Query("page") String page,
                                 @Query("sort") String sort,
                                 @Query("pwd") String pwd,
                                 @Query("token") String token
    );

    /**
     * The four goodding calls each send the item id, a camel-case userId and the token. Only the
     * path segment before goodding differs.
     */
    @GET("/api/mingju/goodding.aspx")
    Observable<TuiJ_ShiW_M> mingjuGooding(@Query("id") String id,
                                          @Query("userId") String userId,
                                          @Query("token") String token
    );

    /**
     * Same parameters as mingjuGooding, under the guwen path.
     */
    @GET("/api/guwen/goodding.aspx")
    Observable<TuiJ_ShiW_M> guGooding(@Query("id") String id,
                                          @Query("userId") String userId,
                                          @Query("token") String token
    );

    /**
     * Same parameters as mingjuGooding, under the author path.
     */
    @GET("/api/author/goodding.aspx")
    Observable<TuiJ_ShiW_M> authorGooding(@Query("id") String id,
                                          @Query("userId") String userId,
                                          @Query("token") String token
    );

    /**
     * Same parameters as mingjuGooding, under the shiwen path.
     */
    @GET("/api/shiwen/goodding.aspx")
    Observable<TuiJ_ShiW_M> shiwenGooding(@Query("id") String id,
                                          @Query("userId") String userId,
                                          @Query("token") String token
    );

    /**
     * All six like and unlike methods share this ten-parameter signature and differ only in path.
     * A caller liking a poem can set shiwenId and pass null for mingjuId, authorId and gujiId;
     * Retrofit drops those three from the URL. openId, accessToken and otherType can be nulled the
     * same way.
     */
    @GET("/api/shiwen/likeding.aspx")
    Observable<TuiJ_ShiW_M> Likes(@Query("openId") String openId,
                                  @Query("id") String id,
                                  @Query("pwd") String pwd,
                                  @Query("accessToken") String accessToken,
                                  @Query("otherType") String otherType,
                                  @Query("token") String token,
                                  @Query("shiwenId") String shiwenId,
                                  @Query("mingjuId") String mingjuId,
                                  @Query("authorId") String authorId,
                                  @Query("gujiId") String gujiId
    );

    /**
     * Mirror of Likes with the same parameters, sent to the likedingdel path.
     */
    @GET("/api/shiwen/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> LikesDel(@Query("openId") String openId,
                                     @Query("id") String id,
                                     @Query("pwd") String pwd,
                                     @Query("accessToken") String accessToken,
                                     @Query("otherType") String otherType,
                                     @Query("token") String token,
                                     @Query("shiwenId") String shiwenId,
                                     @Query("mingjuId") String mingjuId,
                                     @Query("authorId") String authorId,
                                     @Query("gujiId") String gujiId
    );

    /**
     * Same signature as Likes, routed under guwen.
     */
    @GET("/api/guwen/likeding.aspx")
    Observable<TuiJ_ShiW_M> LikesGuwen(@Query("openId") String openId,
                                         @Query("id") String id,
                                         @Query("pwd") String pwd,
                                         @Query("accessToken") String accessToken,
                                         @Query("otherType") String otherType,
                                         @Query("token") String token,
                                         @Query("shiwenId") String shiwenId,
                                         @Query("mingjuId") String mingjuId,
                                         @Query("authorId") String authorId,
                                         @Query("gujiId") String gujiId
    );

    /**
     * Same signature as Likes, routed to guwen's likedingdel path.
     */
    @GET("/api/guwen/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> LikesDelGuwen(@Query("openId") String openId,
                                          @Query("id") String id,
                                          @Query("pwd") String pwd,
                                          @Query("accessToken") String accessToken,
                                          @Query("otherType") String otherType,
                                          @Query("token") String token,
                                          @Query("shiwenId") String shiwenId,
                                          @Query("mingjuId") String mingjuId,
                                          @Query("authorId") String authorId,
                                          @Query("gujiId") String gujiId
    );

    /**
     * Same signature as Likes, routed under mingju.
     */
    @GET("/api/mingju/likeding.aspx")
    Observable<TuiJ_ShiW_M> LikesMingju(@Query("openId") String openId,
                                        @Query("id") String id,
                                        @Query("pwd") String pwd,
                                        @Query("accessToken") String accessToken,
                                        @Query("otherType") String otherType,
                                        @Query("token") String token,
                                        @Query("shiwenId") String shiwenId,
                                        @Query("mingjuId") String mingjuId,
                                        @Query("authorId") String authorId,
                                        @Query("gujiId") String gujiId
    );

    /**
     * Same signature as Likes, routed to mingju's likedingdel path.
     */
    @GET("/api/mingju/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> LikesDelMingju(@Query("openId") String openId,
                                           @Query("id") String id,
                                           @Query("pwd") String pwd,
                                           @Query("accessToken") String accessToken,
                                           @Query("otherType") String otherType,
                                           @Query("token") String token,
                                           @Query("shiwenId") String shiwenId,
                                           @Query("mingjuId") String mingjuId,
                                           @Query("authorId") String authorId,
                                           @Query("gujiId") String gujiId
    );

    /**
     * Same signature as Likes, routed under author.
     */
    @GET("/api/author/likeding.aspx")
    Observable<TuiJ_ShiW_M> LikesAuthor(@Query("openId") String openId,
                                        @Query("id") String id,
                                        @Query("pwd") String pwd,
                                        @Query("accessToken") String accessToken,
                                        @Query("otherType") String otherType,
                                        @Query("token") String token,
                                        @Query("shiwenId") String shiwenId,
                                        @Query("mingjuId") String mingjuId,
                                        @Query("authorId") String authorId,
                                        @Query("gujiId") String gujiId
    );

    /**
     * Same signature as Likes, routed to author's likedingdel path.
     */
    @GET("/api/author/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> LikesDelAuthor(@Query("openId") String openId,
                                           @Query("id") String id,
                                           @Query("pwd") String pwd,
                                           @Query("accessToken") String accessToken,
                                           @Query("otherType") String otherType,
                                           @Query("token") String token,
                                           @Query("shiwenId") String shiwenId,
                                           @Query("mingjuId") String mingjuId,
                                           @Query("authorId") String authorId,
                                           @Query("gujiId") String gujiId
    );

    /**
     * Both this method and getHistoryData hit ssc/History. This one sends only version.
     */
    @GET("ssc/History")
    Observable<Caipiao> getData(@Query("version") String version);

    /**
     * Adds a timestamp to the ssc/History request. With a null timestamp it builds exactly the
     * same URL as getData.
     */
    @GET("ssc/History")
    Observable<Caipiao> getHistoryData(@Query("version") String version,
                                       @Query("timestamp") String timestamp);

    /**
     * Only the version is sent. The reply is parsed into BetGameBean instead of Caipiao.
     */
    @GET("ssc/BetGame")
    Observable<BetGameBean> getBetGameData(@Query("version") String version);

    /**
     * The ball parameter selects which position the hot and cold figures cover. Passing null omits
     * it.
     */
    @GET("ssc/HotColdNumber")
    Observable<Caipiao> getColdeData(@Query("version") String version,
                                     @Query("ball") String ball);

    /**
     * Takes only the version and shares the Caipiao response type with the history calls.
     */
    @GET("ssc/NumberStat")
    Observable<Caipiao> getCountData(@Query("version") String version);

    /**
     * The response type is the nested Caipiao.Lottory, not the outer Caipiao.
     */
    @GET("ssc/GetAwardData")
    Observable<Caipiao.Lottory> getAwardData(@Query("version") String version);



    /**
     * Takes the same version and ball pair as getColdeData, on the trend path.
     */
    @GET("ssc/NumberTrend")
    Observable<Caipiao> getLineChartData(@Query("version") String version,
                                         @Query("ball") String ball);

    /**
     * The four roadmap endpoints (LongHu, Sum, BigorSmall, OddorEven) each take only version and
     * parse into LongData.
     */
    @GET("ssc/LongHuRoadmap")
    Observable<LongData> getLongHuRoadData(@Query("version") String version);

    /**
     * Same single version parameter and LongData result as getLongHuRoadData.
     */
    @GET("ssc/SumRoadmap")
    Observable<LongData> getSumRoadData(@Query("version") String version);

    /**
     * Returns Caipiao rather than LongData, though it takes the same lone version parameter.
     */
    @GET("ssc/TwoFaceAnalysisStat")
    Observable<Caipiao> getTwoFaceData(@Query("version") String version);

    /**
     * Same single version parameter and LongData result as getLongHuRoadData.
     */
    @GET("ssc/BigorSmallRoadmap")
    Observable<LongData> getBigorSmallRoadData(@Query("version") String version);

    /**
     * Same single version parameter and LongData result as getLongHuRoadData.
     */
    @GET("ssc/OddorEvenRoadmap")
    Observable<LongData> getOddorEvenRoadData(@Query("version") String version);

    /**
     * Both parameters, l and r, are opaque strings forwarded unchanged. The result shares
     * BallScore with getTeamInfo.
     */
    @GET("data/schedule")
    Observable<BallScore> getBallScoreInfo(@Query("l") String l,
                                           @Query("r") String r);


    /**
     * Nine device-description strings are sent as separate query parameters. Any left null is
     * dropped, so the request carries only the fields the caller filled in.
     */
    @GET("fhl/getAllGxjdListenItem")
    Observable<Live> liveOrder(@Query("device_id") String device_id,
                                           @Query("plat") String plat,
                                           @Query("os_version") String os_version,
                                           @Query("versionCode") String versionCode,
                                           @Query("dev_model") String dev_model,
                                           @Query("Redmi_Note_5") String Redmi_Note_5,
                                           @Query("resolution") String resolution,
                                           @Query("net_type") String net_type,
                                           @Query("channel_id") String channel_id);



    /**
     * The same device fields as liveOrder, preceded by page, pageSize and typeBh. The reply is
     * parsed into LiveYuWen.
     */
    @GET("fhl/listenListByType")
    Observable<LiveYuWen> liveYuWenOrder(@Query("page") String page,
                                 @Query("pageSize") String pageSize,
                                 @Query("typeBh") String typeBh,
                                 @Query("device_id") String device_id,
                                 @Query("plat") String plat,
                                 @Query("os_version") String os_version,
                                 @Query("versionCode") String versionCode,
                                 @Query("dev_model") String dev_model,
                                 @Query("Redmi_Note_5") String Redmi_Note_5,
                                 @Query("resolution") String resolution,
                                 @Query("net_type") String net_type,
                                 @Query("channel_id") String channel_id);


    /**
     * The Java parameter is named appKey, but the query key is the lowercase appkey set in the
     * annotation.
     */
    @GET("news/search")
    Observable<NewsInfo> getNewsInfo(@Query("appkey") String appKey,
                                     @Query("keyword") String keyword,
                                     @Query("num") String num);

    /**
     * Adds channel and start alongside num. For example, start "20" and num "10" are sent as
     * start=20&num=10, unchanged.
     */
    @GET("news/get")
    Observable<NewsInfo> getNBAInfo(@Query("appkey") String appKey,
                                     @Query("channel") String channel,
                                     @Query("num") String num,
                                     @Query("start") String start);


    /**
     * The leading slash anchors this path at the host root. Both lottery_type and version are
     * forwarded as given.
     */
    @GET("/api/public/List/liveToday")
    Observable<JokeBean> getLaicai(@Query("lottery_type") String lottery_type,
                                   @Query("version") String version);

    /**
     * Every call on these numbered paths sends showapi_appid and showapi_sign. maxResult is passed
     * as text.
     */
    @GET("/341-2")
    Observable<JokeBean> getJokeNews(@Query("showapi_appid") String showapi_appid,
                                     @Query("showapi_sign") String showapi_sign,
                                     @Query("maxResult") String maxResult);

    /**
     * Sends code, endTime and count after the two signing parameters. A null endTime or count is
     * left out.
     */
    @GET("/44-2")
    Observable<Caipiao> getLotteryInfo(@Query("showapi_appid") String showapi_appid,
                                       @Query("showapi_sign") String showapi_sign,
                                       @Query("code") String code,
                                       @Query("endTime") String endTime,
                                       @Query("count") String count);


    /**
     * Unlike "/44-2" above, this path has no leading slash. It therefore resolves under the base
     * URL's path rather than the host root, and the two meet at the same place only when the base
     * URL has no path.
     */
    @GET("44-1")
    Observable<Caipiao> getLotteryList(@Query("showapi_appid") String showapi_appid,
                                       @Query("showapi_sign") String showapi_sign,
                                       @Query("code") String code);

    /**
     * The two signing parameters plus num. The reply is parsed into LotteryNews.
     */
    @GET("/196-1")
    Observable<LotteryNews> getLotteryNews(@Query("showapi_appid") String showapi_appid,
                                @Query("showapi_sign") String showapi_sign,
                                @Query("num") String num);

    /**
     * This method and getNewsRule share clienth5.do and the same transaction, paging and platform
     * fields. This one adds lottery as its first parameter.
     */
    @GET("clienth5.do")
    Observable<NewRule> getNewsExpert(@Query("lottery") String lottery,
                                       @Query("transactionType") String transactionType,
                                       @Query("pageSize") String pageSize,
                                       @Query("busiCode") String busiCode,
                                       @Query("pageNo") String pageNo,
                                       @Query("platform") String platform,
                                       @Query("promote_key") String promote_key,
                                       @Query("promote_platform") String promote_platform);

    /**
     * The same request as getNewsExpert without the lottery parameter.
     */
    @GET("clienth5.do")
    Observable<NewRule> getNewsRule(@Query("transactionType") String transactionType,
                                 @Query("pageSize") String pageSize,
                                 @Query("busiCode") String busiCode,
                                 @Query("pageNo") String pageNo,
                                 @Query("platform") String platform,
                                 @Query("promote_key") String promote_key,
                                 @Query("promote_platform") String promote_platform);

    /**
     * pageNo is a primitive int, so it is always sent and cannot be dropped by passing null. For
     * example, 2 produces pageNo=2.
     */
    @GET("getNewsList.html")
    Observable<NetEase> getNewsList(@Query("ver") String ver,
                                    @Query("apiVer") String apiVer,
                                    @Query("apiLevel") String apiLevel,
                                    @Query("subClass") String subClass,
                                    @Query("pageNo") int pageNo,
                                    @Query("platform") String platform,
                                    @Query("promote_key") String promote_key,
                                    @Query("promote_platform") String promote_platform);

    /**
     * The where string is the only parameter. The response is parsed into GetApp.
     */
    @GET("AppConfig")
    Observable<GetApp> getAllApp(@Query("where") String where);

    /**
     * The response type is the nested Chat.Msg. key and info are sent as given.
     */
    @GET("openapi/api")
    Observable<Chat.Msg> getMessage(@Query("key") String key,
                                    @Query("info") String info);

    /**
     * The reply is parsed into XLogin, a type from the app's activity package rather than the
     * model package.
     */
    @GET("Lottery_server/get_init_data.php")
    Observable<XLogin> getAllData(@Query("type") String type,
                                    @Query("appid") String appid);

}
