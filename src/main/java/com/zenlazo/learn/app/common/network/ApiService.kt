/*
 * Declares the app's HTTP client as a Retrofit interface. Each suspend function stands for one
 * POST request, and its decoded reply comes back wrapped in ApiResponse. Paths without a scheme
 * are resolved against the Retrofit instance's base URL, while paths written as full URLs ignore
 * it, so one client can reach more than one host or prefix. Named {placeholders} are filled from
 * @Path arguments by name, not by argument order, and @Body maps are serialized by the configured
 * converter. The interface holds no state, each function must be called from a coroutine, and some
 * functions post to the same path as another one.
 */
package com.zenlazo.learn.app.common.network

import com.zenlazo.learn.app.account.common.BooleanInfo
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.conversation.common.list.Conversation
import com.zenlazo.learn.app.conversation.emergency.Emergency
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DTopWord
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.explore.Banner
import com.zenlazo.learn.app.explore.Recommend
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategory
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategory
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.app.mine.pay.OrderInfo
import com.zenlazo.learn.app.mine.pay.PayInfo
import com.zenlazo.learn.app.mine.punch.PunchCardInfo
import com.zenlazo.learn.app.mine.punch.PunchInfo
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.app.segment.Segment
import com.zenlazo.learn.app.translate.Translate
import com.zenlazo.learn.app.translate.TranslateTtsToken
import com.zenlazo.learn.app.word.common.PlanData
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategory

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit 服务接口（语义化分组）
 */
interface ApiService {

    // ===== 系统 / 配置 / 文件上传 =====
    @POST("v2/jp/app/config/{versionCode}")
    suspend fun getAppConfig(@Path("versionCode") versionCode: Int): ApiResponse<AppConfig>

    @POST("v1/jp/users/upload/others/sign/{bucket}/{filePath}/{fileName}/{userId}")
    suspend fun getOtherUploadSignature(
        @Path("bucket") bucket: String,
        @Path("filePath") filePath: String,
        @Path("fileName") fileName: String,
        @Path("userId") userId: String
    ): ApiResponse<TencentCosParams>

    @POST("https://api.service.example/v2/japanese/users/upload/sign/{userId}/{fileName}")
    suspend fun getUploadSignature(
        @Path("userId") userId: String,
        @Path("fileName") fileName: String
    ): ApiResponse<TencentCosParams>

    // ===== 登录 / 验证码 / 第三方 / 用户信息与安全 =====
    @POST("https://api.service.example/v2/japanese/phone/pwd/getVerifyCode")
    suspend fun sendPhonePasswordVerifyCode(
        @Body body: Map<String, String>
    ): ApiResponse<BooleanInfo>

    /**
     * Email counterpart of sendPhonePasswordVerifyCode, with the same signature. The body is typed
     * only as Map<String, String>, so any keys compile, and only the server decides whether they
     * are accepted. A missing field therefore shows up as a server reply, never as a compile
     * error.
     */
    @POST("https://api.service.example/v2/japanese/email/pwd/getVerifyCode")
    suspend fun sendEmailPasswordVerifyCode(
        @Body body: Map<String, String>
    ): ApiResponse<BooleanInfo>

    /**
     * 忘记密码登录
     */
    @POST("https://api.service.example/v2/japanese/phone/pwd/reset")
    suspend fun resetPhonePassword(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 忘记密码登录
     */
    @POST("https://api.service.example/v2/japanese/email/pwd/reset")
    suspend fun resetEmailPassword(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * Starts the fast phone login under the phone/fast prefix. The result is a BooleanInfo rather
     * than a user, so no user data comes back from this step.
     */
    @POST("https://api.service.example/v2/japanese/phone/fast/getVerifyCode")
    suspend fun sendFastPhoneVerifyCode(
        @Body body: Map<String, String>
    ): ApiResponse<BooleanInfo>

    /**
     * Second endpoint under the phone/fast prefix. Like every other login, reset and registration
     * function here, it decodes its reply into UserInfo, so callers can handle the result the same
     * way whichever login path was used.
     */
    @POST("https://api.service.example/v2/japanese/phone/fast/login")
    suspend fun loginFastPhone(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    @POST("https://api.service.example/v1/japanese/payInfo")
    suspend fun getPayInfo(): ApiResponse<ArrayList<PayInfo>>

    /**
     * 第三方注册/登录
     */
    @POST("https://api.service.example/v2/japanese/login/third")
    suspend fun loginThirdParty(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * Password login. All credentials travel in the string map, so any numeric or boolean value
     * must be turned into a String by the caller before it goes in. A nested structure would have
     * to be encoded into a single string value first.
     */
    @POST("https://api.service.example/v2/japanese/login")
    suspend fun loginWithPassword(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * Phone login. It shares the phone/ segment with the password-reset and fast-login calls but
     * posts to its own login path, and it returns UserInfo like they do.
     */
    @POST("https://api.service.example/v2/japanese/phone/login")
    suspend fun loginWithPhone(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 绑定手机/邮箱（第三方登录）
     */
    @POST("https://api.service.example/v2/japanese/users/bind/{userId}")
    suspend fun bindUser(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 解绑手机/邮箱（第三方登录）
     */
    @POST("https://api.service.example/v2/japanese/users/unbind/{userId}")
    suspend fun unbindUser(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 注销账号
     */
    @POST("https://api.service.example/v2/japanese/users/logoff/{userId}")
    suspend fun logoff(
        @Path("userId") userId: String
    ): ApiResponse<Any>

    /**
     * 发送验证码更新邮箱
     */
    @POST("https://api.service.example/v2/japanese/users/update/email/getVerifyCode/{userId}")
    suspend fun sendEmailUpdateVerifyCode(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<BooleanInfo>

    /**
     * 更新邮箱
     */
    @POST("https://api.service.example/v2/japanese/users/update/email/{userId}")
    suspend fun updateEmail(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 发送验证码更新手机号
     */
    @POST("https://api.service.example/v2/japanese/users/update/phone/getVerifyCode/{userId}")
    suspend fun sendPhoneUpdateVerifyCode(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<BooleanInfo>

    /**
     * 更新手机号
     */
    @POST("https://api.service.example/v2/japanese/users/update/phone/{userId}")
    suspend fun updatePhone(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 邮箱注册 (the mine and account screens' calls)
     */
    @POST("https://api.service.example/v2/japanese/email/register")
    suspend fun registerWithEmail(
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 更新昵称
     */
    @POST("https://api.service.example/v2/japanese/users/update/nickname/{userId}")
    suspend fun updateNickname(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 获取用户信息
     */
    @POST("https://api.service.example/v2/japanese/users/{userId}/{deviceId}")
    suspend fun getUserByDevice(
        @Path("userId") userId: String,
        @Path("deviceId") deviceId: String
    ): ApiResponse<UserInfo>

    /**
     * Relative-path user lookup keyed by the user id, with extra fields in the body.
     * getUserByDevice instead uses a full URL, puts a device id in the path and sends no body.
     * Both decode into UserInfo, so either result can be handled the same way.
     */
    @POST("v2/jp/users/{userId}")
    suspend fun getUserInfo(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 领取免费VIP
     */
    @POST("v2/jp/users/free/vip/{userId}")
    suspend fun claimFreeVip(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 校验广告奖励
     */
    @POST("v2/jp/users/verify/ad/reward/{userId}")
    suspend fun verifyAdReward(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 推荐（探索页）
     */
    @POST("https://api.service.example/v2/japanese/recommend")
    suspend fun getRecommendations(): ApiResponse<ArrayList<Recommend>>

    /** 获取 VIP 支付信息列表 */
    @POST("v1/jp/vipPayInfo")
    suspend fun getVipPayInfo(): ApiResponse<ArrayList<PayInfo>>

    /** 获取紧急公告 */
    @POST("v1/jp/emergency")
    suspend fun getEmergencies(): ApiResponse<ArrayList<Emergency>>

    /**
     * 轮播图
     */
    @POST("https://api.service.example/v2/japanese/banner")
    suspend fun getBanners(): ApiResponse<ArrayList<Banner>>

    /**
     * 邀请好友
     */
    @POST("v2/jp/users/invited/friend/{userId}")
    suspend fun getInvitedFriends(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<UserInfo>

    /**
     * 学习打卡
     */
    @POST("v1/jp/users/punch/{userId}")
    suspend fun getPunchInfo(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<PunchInfo>

    /**
     * 获取打卡时间
     */
    @POST("v1/jp/users/punch/time/{userId}")
    suspend fun getPunchTime(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<PunchInfo>

    /**
     * 获取打卡信息
     */
    @POST("v1/jp/users/punch/card/{userId}")
    suspend fun getPunchCard(@Path("userId") userId: String): ApiResponse<PunchCardInfo>

    /**
     * Differs from getPunchCard only by the extra get segment in the path. Both take just the user
     * id, send an empty body and decode into PunchCardInfo.
     */
    @POST("v1/jp/users/punch/card/get/{userId}")
    suspend fun getPunchCardDetail(@Path("userId") userId: String): ApiResponse<PunchCardInfo>

    /**
     * 当月打卡信息
     */
    @POST("v1/jp/users/punch/list/{userId}/{year}/{month}")
    suspend fun listPunches(
        @Path("userId") userId: String,
        @Path("year") year: Int,
        @Path("month") month: Int
    ): ApiResponse<ArrayList<PunchInfo>>

    /**
     * 创建订单
     */
    @POST("v1/jp/users/order/create/{userId}")
    suspend fun createOrderV1(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<OrderInfo>

    /**
     * Full-URL order creation. createOrderV1 takes the same user id and body but resolves a v1
     * path against the base URL. Both decode into OrderInfo, so choosing between them changes only
     * where the request goes, not how the reply is read.
     */
    @POST("https://api.service.example/v2/japanese/users/order/create/{userId}")
    suspend fun createOrder(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<OrderInfo>

    /**
     * 更新学习记录
     */
    @POST("v1/jp/users/study/record/update/{userId}")
    suspend fun updateStudyRecord(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Uploads the study records: the endpoint of updateStudyRecord.
     */
    @POST("v1/jp/users/study/record/update/{userId}")
    suspend fun uploadStudyRecord(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 获取学习记录
     */
    @POST("v1/jp/users/study/record/get/{userId}")
    suspend fun getStudyRecord(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<StudyData>

    // ===== 会话（conversation） =====
    @POST("https://api.service.example/v2/japanese/users/conversation/{groupId}/20/{userId}")
    suspend fun getConversations(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: String
    ): ApiResponse<ArrayList<Conversation>>

    // ===== 词典（dict）相关 =====

    // 收藏（词条）
    /**
     * 收藏
     */
    @POST("v1/jpword/nword/collect/add/{userId}")
    suspend fun addWordCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 取消收藏
     */
    @POST("v1/jpword/nword/collect/delete/{userId}")
    suspend fun deleteWordCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Removes words from a user book: the endpoint of deleteWordCollect.
     */
    @POST("v1/jpword/nword/collect/delete/{userId}")
    suspend fun deleteWordCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * patch收藏
     */
    @POST("v1/jpword/nword/collect/patch/add/{userId}")
    suspend fun addWordCollectPatch(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * patch收藏二
     */
    @POST("v1/jpword/nword/collect/patch/add/{userId}")
    suspend fun addWordCollectPatchSecond(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Adds words to user books: the endpoint of addWordCollectPatchSecond.
     */
    @POST("v1/jpword/nword/collect/patch/add/{userId}")
    suspend fun addWordCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 添加默认收藏
     */
    @POST("v1/jpword/nword/collect/add/default/{userId}")
    suspend fun addDefaultWordCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Collects a word into the default book: the endpoint of addDefaultWordCollect.
     */
    @POST("v1/jpword/nword/collect/add/default/{userId}")
    suspend fun dictWordCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Posts under patch/add/default. That path is distinct from addDefaultWordCollect's
     * add/default path, and also from the non-default patch/add path that three other functions in
     * this interface share.
     */
    @POST("v1/jpword/nword/collect/patch/add/default/{userId}")
    suspend fun addDefaultWordCollectsPatch(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 取消默认收藏
     */
    @POST("v1/jpword/nword/collect/delete/default/{userId}")
    suspend fun deleteDefaultWordCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Returns the collected entries as DWordSearch items. That is the same element type returned
     * by the keyword searches, the note list and the article and listening word lookups, so
     * results from all of these calls share one shape.
     */
    @POST("v1/jpword/nword/collect/find/{userId}")
    suspend fun findWordCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 是否已收藏
     */
    @POST("v1/jpword/nword/collect/is/{userId}")
    suspend fun checkWordCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DUserBook>>

    /**
     * The user books holding a word: the endpoint of checkWordCollect.
     */
    @POST("v1/jpword/nword/collect/is/{userId}")
    suspend fun dictWordCollectIsToUserbook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DUserBook>>

    // 笔记（词条）
    @POST("v1/jpword/nword/note/add/{userId}")
    suspend fun addWordNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Deletes a word note. The reply is ApiResponse<Any>, so the payload has no declared type and
     * only the wrapper can be read in a typed way. Which note is removed is given entirely by the
     * body.
     */
    @POST("v1/jpword/nword/note/delete/{userId}")
    suspend fun deleteWordNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Lists word notes as DWordSearch items. The path carries only the user id, so any paging or
     * filter values must be put in the body map as strings, e.g. a page of 2 as "2".
     */
    @POST("v1/jpword/nword/note/list/{userId}")
    suspend fun listWordNotes(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWordSearch>>

    // 查询/检索（词条）
    @POST("v1/jpword/nword/query/{keyword}/{page}/{size}/{userId}")
    suspend fun findWordsByKeyword(
        @Path("userId") userId: String,
        @Path("keyword") keyword: String,
        @Path("page") page: Int,
        @Path("size") size: Int
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 单词互动查询
     */
    @POST("v1/jpword/nword/query/inter/{keyword}/{page}/{size}/{userId}")
    suspend fun searchWordsInteractive(
        @Path("userId") userId: String,
        @Path("keyword") keyword: String,
        @Path("page") page: Int,
        @Path("size") size: Int
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 查询动词变形
     */
    @POST("v1/jpword/nword/verb/query/{keyword}/{page}/{size}/{userId}")
    suspend fun searchWordVerbs(
        @Path("userId") userId: String,
        @Path("keyword") keyword: String,
        @Path("page") page: Int,
        @Path("size") size: Int
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * Unlike the other word queries, this returns one DTopWord object rather than a list. Which
     * word is meant is given only through the body, and the user id in the path scopes the
     * request.
     */
    @POST("v1/jpword/nword/find/word/detail/{userId}")
    suspend fun getWordDetail(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DTopWord>

    /**
     * 查
     */
    @POST("v1/jpword/nword/find/word/ids/{userId}")
    suspend fun findWordsByIds(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWord>>

    /**
     * patch查词
     */
    @POST("v1/jpword/nword/patch/find/word/{userId}")
    suspend fun findWordsPatch(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 根据听力文章查询单词
     */
    @POST("v1/jpword/listening/article/find/nwords/{userId}")
    suspend fun findListeningWords(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 根据文章查询单词
     */
    @POST("v1/jpword/article/find/nwords/{userId}")
    suspend fun findArticleWords(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWordSearch>>

    // 单词本（wordbook）（词条）
    @POST("v1/jpword/nword/wordbook/find/{userId}")
    suspend fun findWordbooks(@Path("userId") userId: String): ApiResponse<ArrayList<DUserBook>>

    /**
     * Creates a word user book and decodes the reply into a single DUserBook. The book's fields go
     * in as string values of the body map.
     */
    @POST("v1/jpword/nword/wordbook/add/{userId}")
    suspend fun addWordbook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DUserBook>

    /**
     * Posts to add/update, a separate path from both the plain add and the plain update below. It
     * returns a DUserBook as well, so a caller can use any of the three and read the reply the
     * same way.
     */
    @POST("v1/jpword/nword/wordbook/add/update/{userId}")
    suspend fun addOrUpdateWordbook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DUserBook>

    /**
     * Plain update path for a word user book. It has the same parameter and return types as
     * addWordbook and addOrUpdateWordbook and differs from them only in the last path segment
     * before the user id.
     */
    @POST("v1/jpword/nword/wordbook/update/{userId}")
    suspend fun updateWordbook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DUserBook>

    /**
     * Deletes a word user book. The reply is untyped (ApiResponse<Any>), so callers get no book
     * object back and must update their own lists themselves.
     */
    @POST("v1/jpword/nword/wordbook/delete/{userId}")
    suspend fun deleteWordbook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    // 例句（词条）
    @POST("v1/jpword/nword/example/collect/add/state/{userId}")
    suspend fun addWordExampleCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DExampleCollectState>

    /**
     * Removes an example from the default collection and returns a typed DExampleCollectState. By
     * contrast, the word-level deleteDefaultWordCollect returns an untyped reply.
     */
    @POST("v1/jpword/nword/example/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultWordExampleCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DExampleCollectState>

    /**
     * Add counterpart of the call above, under add/default/state. It takes the same user id and
     * body and returns the same DExampleCollectState type.
     */
    @POST("v1/jpword/nword/example/collect/add/default/state/{userId}")
    suspend fun addDefaultWordExampleCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DExampleCollectState>

    /**
     * 是否收藏例句
     */
    @POST("v1/jpword/nword/example/collect/is/{userId}")
    suspend fun checkWordExampleCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DExampleUserBook>>

    /**
     * The user books holding an example: the endpoint of checkWordExampleCollect.
     */
    @POST("v1/jpword/nword/example/collect/is/{userId}")
    suspend fun exampleCollectIsToUserbook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DExampleUserBook>>

    /**
     * 例句本
     */
    @POST("v1/jpword/nword/example/book/find/{userId}")
    suspend fun findWordExampleBooks(@Path("userId") userId: String): ApiResponse<ArrayList<DExampleUserBook>>

    /**
     * Deletes an example book. The reply payload is untyped, and which book is removed is given
     * only by the body.
     */
    @POST("v1/jpword/nword/example/book/delete/{userId}")
    suspend fun deleteWordExampleBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Creates or updates an example book in one call under add/update and returns the resulting
     * DExampleUserBook. There is no separate plain add or plain update function for example books
     * in this interface.
     */
    @POST("v1/jpword/nword/example/book/add/update/{userId}")
    suspend fun addOrUpdateWordExampleBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DExampleUserBook>

    /**
     * 例句本查询数据
     */
    @POST("v1/jpword/nword/example/collect/detail/find/{userId}")
    suspend fun findWordExampleCollectDetails(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DExample>>

    // 错误上报（词条）
    @POST("v1/jpword/nword/error/report/add/{userId}")
    suspend fun addWordErrorReport(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    // ===== 测验（exam）相关 =====
    @POST("v1/jpword/exam/paper/history/delete/{userId}")
    suspend fun deleteExamPaperHistory(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 查询历史记录
     */
    @POST("v1/jpword/exam/paper/history/find/{userId}")
    suspend fun findExamPaperHistories(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamPaperHistory>>

    /**
     * 查询不同模拟试卷的题目
     */
    @POST("v1/jpword/exam/question/find/paper/{userId}")
    suspend fun findExamQuestionsByPaper(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestion>>

    /**
     * One request under history/and/error/item/add. Its reply is decoded into a single
     * ExamPaperHistory, the same type that findExamPaperHistories returns as a list.
     */
    @POST("v1/jpword/exam/question/paper/history/and/error/item/add/{userId}")
    suspend fun addExamPaperHistoryAndErrorItem(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamPaperHistory>

    /**
     * Category list for exam papers. It takes no user id and no body, and its path sits under
     * v1/jp rather than the user-scoped v1/jpword prefix used by most exam calls.
     */
    @POST("v1/jp/exam/paper/category")
    suspend fun getExamPaperCategories(): ApiResponse<ArrayList<ExamPaperCategory>>

    /**
     * Adds a question to the default collection and returns an ExamQuestion rather than an untyped
     * reply.
     */
    @POST("v1/jpword/exam/question/collect/add/default/{userId}")
    suspend fun addDefaultExamQuestionCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamQuestion>

    /**
     * Delete counterpart of addDefaultExamQuestionCollect, under collect/delete/default. It takes
     * the same inputs and also returns an ExamQuestion.
     */
    @POST("v1/jpword/exam/question/collect/delete/default/{userId}")
    suspend fun deleteDefaultExamQuestionCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamQuestion>

    /**
     * Lists the user's question books. Only the user id is sent, in the path, and the POST body is
     * empty.
     */
    @POST("v1/jpword/exam/question/userbook/find/{userId}")
    suspend fun findExamQuestionUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<ExamQuestionUserBook>>

    /**
     * Deletes a question user book. The target is given only by the body, and the reply payload is
     * untyped.
     */
    @POST("v1/jpword/exam/question/userbook/delete/{userId}")
    suspend fun deleteExamQuestionUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 查找题目本
     */
    @POST("v1/jpword/exam/question/collect/book/is/{userId}")
    suspend fun checkExamQuestionCollectBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestionUserBook>>

    /**
     * The user books holding a question: the endpoint of checkExamQuestionCollectBook.
     */
    @POST("v1/jpword/exam/question/collect/book/is/{userId}")
    suspend fun findExamQuestionCollectUserbooks(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestionUserBook>>

    /**
     * Posts to userbook/update and returns the updated ExamQuestionUserBook. There is no
     * add/update variant for question books here; creation goes through the collect calls.
     */
    @POST("v1/jpword/exam/question/userbook/update/{userId}")
    suspend fun updateExamQuestionUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamQuestionUserBook>

    /**
     * Non-default collect add. It returns an ExamQuestion like addDefaultExamQuestionCollect, but
     * posts to collect/add without the default segment.
     */
    @POST("v1/jpword/exam/question/collect/add/{userId}")
    suspend fun addExamQuestionCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamQuestion>

    /**
     * Returns one ExamPaperReport, the same type that findExamErrorBookCollectDetails returns, so
     * history results and error-book details are read with the same model.
     */
    @POST("v1/jpword/exam/question/find/history/{userId}")
    suspend fun findExamHistory(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamPaperReport>

    /**
     * 根据题号查询
     */
    @POST("v1/jpword/exam/question/find/id/{questionId}/{userId}")
    suspend fun getExamQuestionById(
        @Path("userId") userId: String,
        @Path("questionId") questionId: String
    ): ApiResponse<ExamQuestion>

    /**
     * 随机查询
     */
    @POST("v2/jp/check/vip/exam/question/find/rand/{userId}")
    suspend fun getRandomExamQuestions(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestion>>

    /**
     * 根据题号查询（vip）
     */
    @POST("v3/jp/check/vip/exam/question/find/id/{questionId}/{userId}")
    suspend fun findExamQuestionByIdVip(
        @Path("userId") userId: String,
        @Path("questionId") questionId: String
    ): ApiResponse<ExamQuestion>

    /**
     * Lists collected questions as ExamQuestionSearch items. This is the same element type
     * returned by the error-book collect list, the note list, the daily question and the question
     * search.
     */
    @POST("v1/jpword/exam/question/collect/find/{userId}")
    suspend fun findExamQuestionCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestionSearch>>

    /**
     * 查询错题本
     */
    @POST("v1/jpword/exam/question/errorbook/find/{page}/{size}/{userId}")
    suspend fun findExamErrorBooks(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Path("userId") userId: String
    ): ApiResponse<ArrayList<ExamQuestionErrorBook>>

    /**
     * Deletes error-book entries named in the body. findExamErrorBooks pages by page and size in
     * the path, but this delete carries only the user id there.
     */
    @POST("v1/jpword/exam/question/errorbook/delete/{userId}")
    suspend fun deleteExamErrorBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 错误题目报告
     */
    @POST("v1/jpword/exam/question/errorbook/collect/find/detail/{userId}")
    suspend fun findExamErrorBookCollectDetails(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ExamPaperReport>

    /**
     * Posts under errorbook/rand/collect/add. The reply payload is untyped, so the caller gets no
     * list of the questions that were added.
     */
    @POST("v1/jpword/exam/question/errorbook/rand/collect/add/{userId}")
    suspend fun addRandomErrorBookToCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 错误题目
     */
    @POST("v1/jpword/exam/question/errorbook/collect/find/{userId}")
    suspend fun findExamErrorBookCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestionSearch>>

    /**
     * Deletes from the error-book collect list. It takes the same parameter and return types as
     * deleteExamErrorBook, but uses a different path.
     */
    @POST("v1/jpword/exam/question/errorbook/collect/delete/{userId}")
    suspend fun deleteExamErrorBookCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Adds a note to an exam question. Note text and question reference both travel as string
     * values of the body map.
     */
    @POST("v1/jpword/exam/question/note/add/{userId}")
    suspend fun addExamQuestionNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Deletes an exam question note. The reply is untyped, like addExamQuestionNote.
     */
    @POST("v1/jpword/exam/question/note/delete/{userId}")
    suspend fun deleteExamQuestionNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Lists exam question notes as ExamQuestionSearch items. Any paging must go in the body,
     * because the path carries only the user id.
     */
    @POST("v1/jpword/exam/question/note/list/{userId}")
    suspend fun listExamQuestionNotes(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<ExamQuestionSearch>>

    /**
     * Files an error report for an exam question. Like the word, grammar and kanji report calls,
     * it takes a user id and a body and returns an untyped reply.
     */
    @POST("v1/jpword/exam/question/error/report/add/{userId}")
    suspend fun addExamQuestionErrorReport(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 随机一题
     */
    @POST("v1/jp/exam/question/daily/{level}")
    suspend fun getDailyExamQuestion(@Path("level") level: String): ApiResponse<ExamQuestionSearch>

    /**
     * 搜索题库
     */
    @POST("v1/jpword/exam/query/{keyword}/{page}/{size}/{userId}")
    suspend fun searchExamQuestions(
        @Path("userId") userId: String,
        @Path("keyword") keyword: String,
        @Path("page") page: Int,
        @Path("size") size: Int
    ): ApiResponse<ArrayList<ExamQuestionSearch>>

    // ===== 歌词翻译 =====
    @POST("v2/jp/check/vip/nlyrics/translate/{lyricsId}/{userId}")
    suspend fun getLyricsTranslation(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Lyrics>

    // ===== 文法（grammar） =====
    @POST("v1/jpword/grammar/find/id/free/{grammarId}/{userId}")
    suspend fun getFreeGrammarById(
        @Path("userId") userId: String,
        @Path("grammarId") grammarId: String
    ): ApiResponse<Grammar>

    /**
     * Adds a grammar note. The path pattern note/add/{userId} matches the word, exam and kanji
     * note calls, differing only in the grammar prefix.
     */
    @POST("v1/jpword/grammar/note/add/{userId}")
    suspend fun addGrammarNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Deletes a grammar note. The target is given by the body, and the reply payload is untyped.
     */
    @POST("v1/jpword/grammar/note/delete/{userId}")
    suspend fun deleteGrammarNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Lists grammar notes as GrammarSearch items, the same type returned by searchGrammar and the
     * grammar list calls.
     */
    @POST("v1/jpword/grammar/note/list/{userId}")
    suspend fun listGrammarNotes(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<GrammarSearch>>

    /**
     * Default-collection add under add/default/state. It returns a Grammar object instead of an
     * untyped reply.
     */
    @POST("v1/jpword/grammar/userbook/collect/add/default/state/{userId}")
    suspend fun addDefaultGrammarUserBookCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Grammar>

    /**
     * Delete counterpart of addDefaultGrammarUserBookCollectState. It takes the same inputs and
     * also returns a Grammar.
     */
    @POST("v1/jpword/grammar/userbook/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultGrammarCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Grammar>

    /**
     * Non-default add under collect/add/state. It has the same signature as the default variant
     * and differs only by the missing default segment in the path.
     */
    @POST("v1/jpword/grammar/userbook/collect/add/state/{userId}")
    suspend fun addGrammarUserBookCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Grammar>

    /**
     * Posts under book/find/collect/free/state and returns a Grammar. The "free" segment matches
     * getFreeGrammarById, while getVipGrammarById uses the v3 check/vip prefix instead.
     */
    @POST("v1/jpword/grammar/book/find/collect/free/state/{userId}")
    suspend fun getFreeGrammarBookCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Grammar>

    /**
     * Lists grammar items as GrammarSearch. Which book and which page are meant is given only by
     * the body.
     */
    @POST("v1/jpword/grammar/book/find/grammar/list/{userId}")
    suspend fun findGrammarList(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<GrammarSearch>>

    /**
     * Lists collected grammar items as GrammarSearch. It has the same signature as findGrammarList
     * but a different path.
     */
    @POST("v1/jpword/grammar/userbook/collect/find/{userId}")
    suspend fun findGrammarUserBookCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<GrammarSearch>>

    /**
     * 收藏语法本
     */
    @POST("v1/jpword/grammar/userbook/collect/is/{userId}")
    suspend fun checkGrammarUserBookCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<GrammarUserBook>>

    /**
     * Lists the user's grammar books. Only the user id is sent, in the path, and the POST body is
     * empty.
     */
    @POST("v1/jpword/grammar/userbook/find/{userId}")
    suspend fun findGrammarUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<GrammarUserBook>>

    /**
     * Deletes a grammar user book named in the body. The reply payload is untyped.
     */
    @POST("v1/jpword/grammar/userbook/delete/{userId}")
    suspend fun deleteGrammarUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Despite the name, this posts to userbook/add/update. It is editGrammarUserBook below that
     * posts to the plain userbook/update path. Both return a GrammarUserBook.
     */
    @POST("v1/jpword/grammar/userbook/add/update/{userId}")
    suspend fun updateGrammarUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<GrammarUserBook>

    /**
     * Posts to the plain userbook/update path and returns a GrammarUserBook. It is the counterpart
     * of updateGrammarUserBook, which uses add/update.
     */
    @POST("v1/jpword/grammar/userbook/update/{userId}")
    suspend fun editGrammarUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<GrammarUserBook>

    /**
     * Takes only a category id and no user id or body, so the reply cannot vary by user.
     * getGrammarBooksByCategory posts to this same path.
     */
    @POST("v1/jp/grammar/book/find/category/second/{categoryId}")
    suspend fun getGrammarBooksBySecondCategory(@Path("categoryId") categoryId: String): ApiResponse<ArrayList<GrammarBook>>

    /**
     * The grammar books of a category: the endpoint of getGrammarBooksBySecondCategory.
     */
    @POST("v1/jp/grammar/book/find/category/second/{categoryId}")
    suspend fun getGrammarBooksByCategory(@Path("categoryId") categoryId: String): ApiResponse<ArrayList<GrammarBook>>

    /**
     * 获取每日语法
     */
    @POST("v2/jp/grammar/daily/grammar/{level}")
    suspend fun getDailyGrammar(@Path("level") level: Int): ApiResponse<GrammarSearch>

    /**
     * Creates a grammar user book under userbook/add and returns the created GrammarUserBook. It
     * has the same types as the add/update and update calls above.
     */
    @POST("v1/jpword/grammar/userbook/add/{userId}")
    suspend fun addGrammarUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<GrammarUserBook>

    /**
     * 根据id查询
     */
    @POST("v3/jp/check/vip/grammar/find/id/{grammarId}/{userId}")
    suspend fun getVipGrammarById(
        @Path("userId") userId: String,
        @Path("grammarId") grammarId: String
    ): ApiResponse<Grammar>

    /**
     * 搜索语法
     */
    @POST("v1/jpword/grammar/query/{keyword}/{page}/{size}/{userId}")
    suspend fun searchGrammar(
        @Path("userId") userId: String,
        @Path("keyword") keyword: String,
        @Path("page") page: Int,
        @Path("size") size: Int
    ): ApiResponse<ArrayList<GrammarSearch>>

    /**
     * Error report for a grammar entry. Its sibling below differs only by the example segment in
     * the path.
     */
    @POST("v1/jpword/grammar/error/report/add/{userId}")
    suspend fun addGrammarErrorReport(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Error report for a grammar example sentence. The same user id and body map shape is used as
     * for the grammar entry report.
     */
    @POST("v1/jpword/grammar/example/error/report/add/{userId}")
    suspend fun addGrammarExampleErrorReport(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 语法书的分类
     */
    @POST("v1/jp/grammar/book/find/category/v2")
    suspend fun getGrammarBookCategories(): ApiResponse<ArrayList<GrammarBookCategory>>

    // ===== 汉字（kanji） =====
    /**
     * 收藏
     */
    @POST("v1/jpword/kanji/collect/add/state/{userId}")
    suspend fun addKanjiCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Kanji>

    /**
     * 取消默认收藏
     */
    @POST("v1/jpword/kanji/collect/delete/default/state/{userId}")
    suspend fun deleteDefaultKanjiCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Kanji>

    /**
     * 添加默认收藏
     */
    @POST("v1/jpword/kanji/collect/add/default/state/{userId}")
    suspend fun addDefaultKanjiCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Kanji>

    /**
     * 查找收藏
     */
    @POST("v1/jpword/kanji/collect/find/{userId}")
    suspend fun findKanjiCollects(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<KanjiSearch>>

    /**
     * 是否收藏
     */
    @POST("v1/jpword/kanji/collect/is/{userId}")
    suspend fun checkKanjiCollect(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<KanjiUserBook>>

    /**
     * 笔记
     */
    @POST("v1/jpword/kanji/note/add/{userId}")
    suspend fun addKanjiNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 删除笔记
     */
    @POST("v1/jpword/kanji/note/delete/{userId}")
    suspend fun deleteKanjiNote(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 笔记列表
     */
    @POST("v1/jpword/kanji/note/list/{userId}")
    suspend fun listKanjiNotes(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<KanjiSearch>>

    /**
     * 汉字本
     */
    @POST("v1/jpword/kanji/kanjibook/delete/{userId}")
    suspend fun deleteKanjiBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 新增的汉字本
     */
    @POST("v1/jpword/kanji/kanjibook/add/update/{userId}")
    suspend fun addOrUpdateKanjiBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<KanjiUserBook>

    /**
     * 更新汉字本
     */
    @POST("v1/jpword/kanji/kanjibook/update/{userId}")
    suspend fun updateKanjiBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<KanjiUserBook>

    /**
     * Plain add for a kanji book, next to the add/update and update variants above. All three
     * return a KanjiUserBook, so their replies are read the same way.
     */
    @POST("v1/jpword/kanji/kanjibook/add/{userId}")
    suspend fun addKanjiBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<KanjiUserBook>

    /**
     * 查找用户汉字本
     */
    @POST("v1/jpword/kanji/kanjibook/find/{userId}")
    suspend fun findKanjiUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<KanjiUserBook>>

    /**
     * Returns a single Kanji rather than a book list. The path mirrors
     * getFreeGrammarBookCollectState without the free segment.
     */
    @POST("v1/jpword/kanji/kanjibook/find/collect/state/{userId}")
    suspend fun getKanjiBookCollectState(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Kanji>

    /**
     * 查询汉字本
     */
    @POST("v1/jpword/kanji/kanjibook/find/list/{userId}")
    suspend fun listKanjiBooks(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<KanjiSearch>>

    /**
     * 根据汉字查询
     */
    @POST("v1/jpword/kanji/find/by/kanji/free/{kanji}/{userId}")
    suspend fun findKanjiByCharacterFree(
        @Path("userId") userId: String,
        @Path("kanji") kanji: String
    ): ApiResponse<Kanji>

    /**
     * 根据二级目录查找汉字本
     */
    @POST("v1/jpword/kanji/kanjibook/find/category/second/{categoryId}/{userId}")
    suspend fun findKanjiBooksBySecondCategory(
        @Path("userId") userId: String,
        @Path("categoryId") categoryId: String
    ): ApiResponse<ArrayList<KanjiBook>>

    /**
     * 汉字本目录
     */
    @POST("v1/jp/kanji/kanjibook/find/category")
    suspend fun getKanjiBookCategories(): ApiResponse<ArrayList<KanjiBookCategory>>

    /**
     * 根据汉字查找
     */
    @POST("v3/jp/check/vip/kanji/find/by/kanji/{kanji}/{userId}")
    suspend fun findKanjiByCharacter(
        @Path("userId") userId: String,
        @Path("kanji") kanji: String
    ): ApiResponse<Kanji>

    /**
     * 获取每日汉字
     */
    @POST("v1/jp/kanji/daily/kanji/{level}")
    suspend fun getDailyKanji(@Path("level") level: Int): ApiResponse<Kanji>

    /**
     * Error report for a kanji entry. It has the same user id and body-map shape as the word,
     * grammar and exam report calls, with an untyped reply.
     */
    @POST("v1/jpword/kanji/error/report/add/{userId}")
    suspend fun addKanjiErrorReport(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 查询汉字搜索
     */
    @POST("v1/jpword/kanji/query/{keyword}/{userId}")
    suspend fun searchKanji(
        @Path("userId") userId: String,
        @Path("keyword") keyword: String
    ): ApiResponse<ArrayList<KanjiSearch>>

    // ===== 听力（listening） =====
    /**
     * 获取听力列表
     */
    @POST("v1/jp/listening/article/find")
    suspend fun findListeningArticles(@Body body: Map<String, String>): ApiResponse<ArrayList<Listening>>

    /**
     * 获取听力文章详情
     */
    @POST("v3/jp/check/vip/listening/article/find/{articleId}/{userId}")
    suspend fun getListeningArticle(
        @Path("articleId") articleId: String,
        @Path("userId") userId: String
    ): ApiResponse<ListeningDetail>

    // ===== 阅读（reading）文章 =====
    /**
     * 查询文章
     */
    @POST("v1/jp/article/find")
    suspend fun findArticles(@Body body: Map<String, String>): ApiResponse<ArrayList<Reading>>

    /**
     * 获取文章详情
     */
    @POST("v1/jp/article/find/v2/{articleId}")
    suspend fun getArticleDetail(@Path("articleId") articleId: String): ApiResponse<ReadingDetail>

    // ===== 翻译（translate） =====
    /**
     * 翻译结果
     */
    @POST("v2/jp/translate")
    suspend fun translate(@Body body: Map<String, String>): ApiResponse<Translate>

    /**
     * 句子分词
     */
    @POST("v3/jp/check/vip/sentence/token/{userId}")
    suspend fun getSentenceToken(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Segment>

    /**
     * 获取语音合成token
     */
    @POST("v2/jp/check/vip/tts/token/{userId}")
    suspend fun getTtsToken(@Path("userId") userId: String): ApiResponse<TranslateTtsToken>

    // ===== 歌词（lyrics） =====
    @POST("v1/jpword/nlyrics/user/add/{lyricsId}/{userId}")
    suspend fun addLyricsToUser(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Any>

    /**
     * Posts under the v2 check/vip prefix with the lyrics id before the user id and no body. It
     * returns a Lyrics object, the same type as getLyricsTranslation.
     */
    @POST("v2/jp/check/vip/nlyrics/{lyricsId}/{userId}")
    suspend fun getVipLyrics(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Lyrics>

    /**
     * Same as getVipLyrics but with an extra user segment in the path. Both take the two ids in
     * the same order and return Lyrics.
     */
    @POST("v2/jp/check/vip/nlyrics/user/{lyricsId}/{userId}")
    suspend fun getVipUserLyrics(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Lyrics>

    /**
     * Removes a lyrics entry from the user's list. Both ids travel in the path, so the POST body
     * is empty, and the reply is untyped.
     */
    @POST("v1/jpword/nlyrics/user/delete/{lyricsId}/{userId}")
    suspend fun deleteUserLyrics(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Any>

    /**
     * Takes no arguments and returns one LyricsMain object. It sits under v1/jp, which is not
     * user-scoped.
     */
    @POST("v1/jp/nlyrics/main")
    suspend fun getLyricsMain(): ApiResponse<LyricsMain>

    /**
     * Every argument goes into the path, in the order keyword, type, page, size, user id. For
     * example, keyword "a b", type 1, page 2 and size 20 produce query/a%20b/1/2/20/ followed by
     * the user id, because Retrofit percent-encodes the space.
     */
    @POST("v1/jpword/nlyrics/query/{keyword}/{type}/{page}/{size}/{userId}")
    suspend fun searchLyrics(
        @Path("keyword") keyword: String,
        @Path("type") type: Int,
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Path("userId") userId: String
    ): ApiResponse<ArrayList<LyricsSearch>>

    /**
     * Pages collected lyrics with page and size in the path before the user id. Ints are written
     * in plain decimal, so page 0 becomes "0".
     */
    @POST("v1/jpword/nlyrics/collect/{page}/{size}/{userId}")
    suspend fun listCollectedLyrics(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Path("userId") userId: String
    ): ApiResponse<ArrayList<LyricsSearch>>

    /**
     * Ranking list with no arguments and an empty body. It returns the same LyricsSearch element
     * type as the search and collect lists.
     */
    @POST("v1/jp/nlyrics/ranking")
    suspend fun getLyricsRanking(): ApiResponse<ArrayList<LyricsSearch>>

    /**
     * Same paging layout as listCollectedLyrics (page, size, user id), but under
     * nlyrics/user/list.
     */
    @POST("v1/jpword/nlyrics/user/list/{page}/{size}/{userId}")
    suspend fun listUserLyrics(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Path("userId") userId: String
    ): ApiResponse<ArrayList<LyricsSearch>>

    /**
     * Sits under v1/jp/users rather than the v1/jpword prefix used by the other lyrics user calls.
     * The changes go in the body map, and the reply is decoded as Lyrics.
     */
    @POST("v1/jp/users/nlyrics/user/update/{userId}")
    suspend fun updateUserLyrics(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Lyrics>

    /**
     * Despite the token segment in the path, the reply is decoded into Lyrics, not a separate
     * token type. It is posted under the v2 check/vip prefix.
     */
    @POST("v2/jp/check/vip/nlyrics/token/{userId}")
    suspend fun getLyricsToken(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Lyrics>

    /**
     * Collects a lyrics entry. Both ids go in the path, lyrics id first, and the POST body is
     * empty.
     */
    @POST("v1/jpword/nlyrics/collect/add/{lyricsId}/{userId}")
    suspend fun addLyricsCollect(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Any>

    /**
     * Delete counterpart of addLyricsCollect. It has the same path layout and parameter order and
     * returns an untyped reply.
     */
    @POST("v1/jpword/nlyrics/collect/delete/{lyricsId}/{userId}")
    suspend fun deleteLyricsCollect(
        @Path("lyricsId") lyricsId: String,
        @Path("userId") userId: String
    ): ApiResponse<Any>

    // ===== 单词计划（word plan） =====
    /**
     * 获取任务进度数据
     */
    @POST("v2/jp/users/recite/plan/learning/{userId}")
    suspend fun getLearningPlanData(@Path("userId") userId: String): ApiResponse<PlanData>

    /**
     * 为用户使用的词汇本添加任务
     */
    @POST("v2/jp/users/recite/plan/userbook/add/{userId}")
    suspend fun addUserBookToRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 添加用户单词本的单词任务
     */
    @POST("v2/jp/users/recite/plan/add/userbook/word/{userId}")
    suspend fun addUserBookWordToRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 添加单词本任务
     */
    @POST("v2/jp/users/recite/plan/add/wordbook/word/{userId}")
    suspend fun addWordbookWordToRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 同步下载数据
     */
    @POST("v2/jp/users/recite/plan/sync/download/{userId}")
    suspend fun downloadRecitePlanSync(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * Downloads the recite plan sync: the endpoint of downloadRecitePlanSync.
     */
    @POST("v2/jp/users/recite/plan/sync/download/{userId}")
    suspend fun syncDownload(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 同步上传数据
     */
    @POST("v2/jp/users/recite/plan/sync/upload/{userId}")
    suspend fun uploadRecitePlanSync(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Uploads the recite plan sync: the endpoint of uploadRecitePlanSync.
     */
    @POST("v2/jp/users/recite/plan/sync/upload/{userId}")
    suspend fun syncUpload(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<Any>

    /**
     * 学完今天新学
     */
    @POST("v2/jp/users/recite/plan/recite/all/{userId}")
    suspend fun reciteAllPlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 单词本列表
     */
    @POST("v2/jp/users/recite/plan/list/{userId}")
    suspend fun listRecitePlans(@Path("userId") userId: String): ApiResponse<ArrayList<RecitePlan>>

    /**
     * 更新单词本
     */
    @POST("v2/jp/users/recite/plan/update/{userId}")
    suspend fun updateRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 删除单词本
     */
    @POST("v2/jp/users/recite/plan/delete/{userId}")
    suspend fun deleteRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 选择单词本
     */
    @POST("v2/jp/users/recite/plan/switch/{userId}")
    suspend fun switchRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 重置
     */
    @POST("v2/jp/users/recite/plan/reset/{userId}")
    suspend fun resetRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 新增单词本
     */
    @POST("v2/jp/users/recite/plan/add/{userId}")
    suspend fun addRecitePlan(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<RecitePlan>

    /**
     * 查询单词本
     */
    @POST("v2/jp/users/recite/plan/userbook/check/{userId}")
    suspend fun checkRecitePlanUserBook(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<DUserBook>

    // ===== 词库本（wordbook） =====
    /**
     * 二级目录查找单词本
     */
    @POST("v1/jpword/nword/dict/wordbook/find/category/second/{categoryId}/{userId}")
    suspend fun findWordbooksBySecondCategory(
        @Path("categoryId") categoryId: String,
        @Path("userId") userId: String
    ): ApiResponse<ArrayList<Wordbook>>

    /**
     * 词库搜索
     */
    @POST("v1/jpword/nword/dict/wordbook/find/list/{userId}")
    suspend fun findWordbookList(
        @Path("userId") userId: String,
        @Body body: Map<String, String>
    ): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 单词本目录
     */
    @POST("v1/jp/nword/dict/wordbook/find/category")
    suspend fun getWordbookCategories(): ApiResponse<ArrayList<WordbookCategory>>
}
