/*
 * Declares, as Retrofit annotations, each HTTP call the app makes, grouped by feature. A Retrofit
 * instance turns each method into a request and parses the reply into the named bean. The result
 * comes back through an RxJava Observable, which sends the request only when subscribed. Every
 * method except getLogin, the two SMS-code calls, goRegister and goResetPassword takes the
 * Authorization header. Reads pass their arguments as @Query parameters, and writes send @Field
 * form bodies. Retrofit leaves out a null @Field or @Query value rather than sending it empty.
 */
package com.example.ldb.api;

import com.example.ldb.home.bean.ActivityDetailBean;
import com.example.ldb.home.bean.ActivityResponseBean;
import com.example.ldb.home.bean.CommentBean;
import com.example.ldb.home.bean.ExamDetailBean;
import com.example.ldb.home.bean.ExamResultBean;
import com.example.ldb.home.bean.GetSpecialBean;
import com.example.ldb.home.bean.HomeIndexBean;
import com.example.ldb.home.bean.MakeQuestionBean;
import com.example.ldb.home.bean.NoDataRsBean;
import com.example.ldb.home.bean.TrueBean;
import com.example.ldb.home.bean.VideoClasshourBean;
import com.example.ldb.home.remind.bean.RemindMessageBean;
import com.example.ldb.home.search.bean.CourseSearchResultBean;
import com.example.ldb.home.search.bean.InformationResultBean;
import com.example.ldb.home.search.bean.SearchHistoryBean;
import com.example.ldb.login.bean.ClassInfoBean;
import com.example.ldb.login.bean.DeptMentBean;
import com.example.ldb.login.bean.RoleBean;
import com.example.ldb.login.bean.UserBean;
import com.example.ldb.my.bean.DayScoreListBean;
import com.example.ldb.my.bean.DeptInfoBean;
import com.example.ldb.my.bean.MyCourseCommentBean;
import com.example.ldb.my.bean.MyNewsCommentBean;
import com.example.ldb.my.bean.MyWaterBean;
import com.example.ldb.my.bean.ScoreBean;
import com.example.ldb.my.bean.TotalScoreBean;
import com.example.ldb.my.bean.UserInfoBeam;
import com.example.ldb.my.bean.WorkCircleComment;
import com.example.ldb.my.like.bean.MylikeResponseBean;
import com.example.ldb.my.mycircle.bean.MycircleResponseBean;
import com.example.ldb.my.myexam.bean.MyExamScoreBean;
import com.example.ldb.my.mytask.bean.HaveSignBean;
import com.example.ldb.my.teachertask.bean.ClassOfTeacherBean;
import com.example.ldb.my.teachertask.bean.ClassUploadStatementBean;
import com.example.ldb.my.teachertask.bean.TeacherHaveSignBean;
import com.example.ldb.my.teachertask.studentdetail.bean.StudentHaveDoneLIstBean;
import com.example.ldb.my.teachertask.studentdetail.bean.StudentResourceBean;
import com.example.ldb.social.bean.GetTopZoneBean;
import com.example.ldb.social.bean.NoDataIntBean;
import com.example.ldb.social.bean.SocialCommentBean;
import com.example.ldb.social.bean.UploadReponseBean;
import com.example.ldb.social.bean.WorkCircleBean;
import com.example.ldb.social.bean.WorkCircleDetailBean;
import com.example.ldb.study.bean.InformationConmentBean;
import com.example.ldb.study.bean.LaoDongResponseBean;
import com.example.ldb.study.bean.LearnInformationDetailBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's HTTP API (served here by the stand-in in stubs/server). Every reply is {code, msg, data}, code 0 = success;
 * the token ("Bearer " + access_token) goes in the Authorization header.
 */
public interface CourseService {

    // ---- auth and account ----

    @FormUrlEncoded
    @POST("/auth/token")
    Observable<UserBean> getLogin(@Field("grant_type") String grantType, @Field("username") String username,
                                  @Field("password") String password, @Field("scope") String scope);

    /**
     * Takes no argument besides the header, so the server finds the account from the token alone.
     */
    @GET("/user/role")
    Observable<RoleBean> judgeRole(@Header("Authorization") String token);

    /**
     * Status counterpart of the /user/improve endpoint that ImproveInformation posts to.
     */
    @GET("/user/improve/status")
    Observable<NoDataRsBean> getImproveStatus(@Header("Authorization") String token);

    /**
     * Sent without a token, since no account exists yet. The code the user receives is the code
     * field of goRegister.
     */
    @FormUrlEncoded
    @POST("/auth/sms/register")
    Observable<NoDataRsBean> getCodeByMob(@Field("phone") String phone);

    /**
     * The Java parameter studentNoOrInviteCode goes out under the form field name invite.
     */
    @FormUrlEncoded
    @POST("/auth/register")
    Observable<NoDataRsBean> goRegister(@Field("phone") String phone, @Field("password") String password,
                                        @Field("code") String code, @Field("invite") String studentNoOrInviteCode);

    /**
     * Same shape as getCodeByMob, but it posts to the reset path. Its code pairs with
     * goResetPassword.
     */
    @FormUrlEncoded
    @POST("/auth/sms/reset")
    Observable<NoDataRsBean> getCodeByMobForgetPassword(@Field("phone") String phone);

    /**
     * Needs no token, because the SMS code proves the phone. Contrast goResetPasswordIn, which
     * needs a token and no code.
     */
    @FormUrlEncoded
    @POST("/auth/password/reset")
    Observable<NoDataRsBean> goResetPassword(@Field("phone") String phone, @Field("password") String password,
                                             @Field("code") String code);

    /**
     * The token identifies the account, so no phone or code is sent.
     */
    @FormUrlEncoded
    @POST("/user/password")
    Observable<NoDataRsBean> goResetPasswordIn(@Header("Authorization") String token, @Field("password") String password);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body. Only the header names the
     * session.
     */
    @POST("/auth/logout")
    Observable<NoDataRsBean> logout(@Header("Authorization") String token);

    /**
     * First of three cascading lookups: school ids from here feed getdeptIdBySchool, whose
     * department ids feed getClasBydeptId.
     */
    @GET("/dept/schools")
    Observable<DeptInfoBean> getDeptInfoList(@Header("Authorization") String token);

    /**
     * The int is appended to the URL; for example, schoolId 3 gives /dept/departments?schoolId=3.
     */
    @GET("/dept/departments")
    Observable<DeptMentBean> getdeptIdBySchool(@Header("Authorization") String token, @Query("schoolId") int schoolId);

    /**
     * The school, department and class ids picked through these lookups are the three that
     * ImproveInformation submits.
     */
    @GET("/dept/classes")
    Observable<ClassInfoBean> getClasBydeptId(@Header("Authorization") String token, @Query("departmentId") int departmentId);

    /**
     * All three ids are int primitives, so they can never be null and are always in the form.
     */
    @FormUrlEncoded
    @POST("/user/improve")
    Observable<NoDataRsBean> ImproveInformation(@Header("Authorization") String token, @Field("schoolId") int schoolId,
                                                @Field("departmentId") int departmentId, @Field("classId") int classId);

    @GET("/user/info")
    Observable<UserInfoBeam> getUserInfo(@Header("Authorization") String token);

    /**
     * All eight fields are strings, including deptId. Any passed as null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/user/update")
    Observable<NoDataIntBean> updateUserInfo(@Header("Authorization") String token, @Field("birthday") String birthday,
                                             @Field("deptId") String deptId, @Field("partyNumber") String partyNumber,
                                             @Field("phone") String phone, @Field("realName") String realName,
                                             @Field("sex") String sex, @Field("username") String username);

    /**
     * Passes only a nameKey string. Image bytes travel separately through the upload calls.
     */
    @FormUrlEncoded
    @POST("/user/avatar")
    Observable<NoDataRsBean> changeAvatar(@Header("Authorization") String token, @Field("nameKey") String nameKey);

    /**
     * Retrofit sends the RequestBody as given, so the caller builds the part names. The
     * MultipartBody carries its own boundary and content type.
     */
    @POST("/file/upload")
    Observable<UploadReponseBean> uploadPictures(@Header("Authorization") String token, @Body MultipartBody body);

    /**
     * Same multipart upload as uploadPictures, but the reply stays a raw ResponseBody. The caller
     * parses it and must close it.
     */
    @POST("/file/upload/video")
    Observable<ResponseBody> uploadVideo(@Header("Authorization") String token, @Body MultipartBody body);

    /**
     * images is one String field, so several image references have to be packed into a single
     * value.
     */
    @FormUrlEncoded
    @POST("/feedback/add")
    Observable<NoDataRsBean> addFeedBack(@Header("Authorization") String token, @Field("content") String content,
                                         @Field("images") String images);

    // ---- home, search, activities ----

    @GET("/remind/unread")
    Observable<RemindMessageBean> getMessageRemindCount(@Header("Authorization") String token);

    /**
     * Full list; getMessageRemindCount hits /remind/unread yet parses into the same
     * RemindMessageBean type.
     */
    @GET("/remind/list")
    Observable<RemindMessageBean> getMessageRemind(@Header("Authorization") String token);

    /**
     * size is a String; for example, "5" gives /home/banner?size=5.
     */
    @GET("/home/banner")
    Observable<HomeIndexBean> getHomeIndex(@Header("Authorization") String token, @Query("size") String size);

    /**
     * Each GetSpecialBean.DataBean is drawn by SpecialActivityAdapter as cover, title and summary.
     */
    @GET("/home/special")
    Observable<GetSpecialBean> getSpecial(@Header("Authorization") String token);

    /**
     * categoryId is sent as a String query. The VideoClasshourBean items are drawn by
     * HomeTeacherLessonAdapter.
     */
    @GET("/lesson/list")
    Observable<VideoClasshourBean> getCourseLessonList(@Header("Authorization") String token, @Query("categoryId") String categoryId);

    /** Comments of a lesson (LessonDatailActivity). */
    @GET("/lesson/comments")
    Observable<CommentBean> getLessonComment(@Header("Authorization") String token, @Query("lessonId") String lessonId);

    @GET("/search/history")
    Observable<SearchHistoryBean> getSearchHistory(@Header("Authorization") String token);

    /**
     * Body-less POST: only the token says whose history to clear.
     */
    @POST("/search/history/clear")
    Observable<NoDataRsBean> cleanSearchHistory(@Header("Authorization") String token);

    /**
     * Retrofit URL-encodes the keyword, so spaces or Chinese text become a valid query string.
     */
    @GET("/search/information")
    Observable<InformationResultBean> seachInformation(@Header("Authorization") String token, @Query("keyword") String keyword);

    /**
     * Same keyword query as seachInformation, against the course path.
     */
    @GET("/search/course")
    Observable<CourseSearchResultBean> seachCourse(@Header("Authorization") String token, @Query("keyword") String keyword);

    @GET("/activity/list")
    Observable<ActivityResponseBean> getActivityContent(@Header("Authorization") String token, @Query("type") String type);

    /**
     * getTaskDetail parses into this same ActivityDetailBean type.
     */
    @GET("/activity/detail")
    Observable<ActivityDetailBean> getActivityDetail(@Header("Authorization") String token, @Query("id") String id);

    /**
     * Reads the signup state with the id in the query. SignUpActivity posts the same id as a form
     * field instead.
     */
    @GET("/activity/signup/status")
    Observable<NoDataRsBean> CheckActivityState(@Header("Authorization") String token, @Query("id") String id);

    @FormUrlEncoded
    @POST("/activity/signup")
    Observable<NoDataRsBean> SignUpActivity(@Header("Authorization") String token, @Field("id") String id);

    // ---- exams ----

    @GET("/exam/list")
    Observable<MyExamScoreBean> getExamVoPage(@Header("Authorization") String token);

    @GET("/exam/check")
    Observable<NoDataRsBean> getExamcheck(@Header("Authorization") String token, @Query("examId") String examId);

    /**
     * Needs both examId and examPaperId. getExamDetail takes the same pair but hits /exam/review
     * and returns ExamDetailBean, so check the path when choosing.
     */
    @GET("/exam/paper")
    Observable<MakeQuestionBean> getExamDetails(@Header("Authorization") String token, @Query("examId") String examId,
                                                @Query("examPaperId") String examPaperId);

    @GET("/exam/review")
    Observable<ExamDetailBean> getExamDetail(@Header("Authorization") String token, @Query("examId") String examId,
                                             @Query("examPaperId") String examPaperId);

    /**
     * Keyed by examId alone; the user comes from the token.
     */
    @GET("/exam/result")
    Observable<ExamResultBean> getUserExamResult(@Header("Authorization") String token, @Query("examId") String examId);

    /**
     * Parses into TrueBean, unlike most writes here, which use NoDataRsBean.
     */
    @FormUrlEncoded
    @POST("/exam/again")
    Observable<TrueBean> getAgainExam(@Header("Authorization") String token, @Field("examId") String examId);

    /**
     * The map is the whole body, so its keys become the field names; the Retrofit instance's
     * request converter serializes it. A null map makes Retrofit throw IllegalArgumentException.
     */
    @POST("/exam/submit")
    Observable<NoDataRsBean> getSubmitExam(@Header("Authorization") String token, @Body Map<String, Object> body);

    // ---- score ----

    @GET("/score/total")
    Observable<TotalScoreBean> getTotalScore(@Header("Authorization") String token);

    /**
     * getMonthScore returns the same ScoreBean shape for the month.
     */
    @GET("/score/week")
    Observable<ScoreBean> getWeekScore(@Header("Authorization") String token);

    @GET("/score/month")
    Observable<ScoreBean> getMonthScore(@Header("Authorization") String token);

    /**
     * page is a String; for example, "2" gives /score/records?page=2.
     */
    @GET("/score/records")
    Observable<MyWaterBean> getMyWater(@Header("Authorization") String token, @Query("page") String page);

    /**
     * The day, week and month rankings differ only in path and share DayScoreListBean.
     */
    @GET("/score/rank/day")
    Observable<DayScoreListBean> getDaylistScore(@Header("Authorization") String token);

    @GET("/score/rank/week")
    Observable<DayScoreListBean> getWeeklistScore(@Header("Authorization") String token);

    @GET("/score/rank/month")
    Observable<DayScoreListBean> getMonthlistScore(@Header("Authorization") String token);

    /**
     * informationId is an int, so it is always sent. A null type is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/score/add")
    Observable<NoDataRsBean> addScore(@Header("Authorization") String token, @Field("informationId") int informationId,
                                      @Field("type") String type);

    // ---- my comments, collections (belong: "1" information, "2" course, "4" circle post), likes, posts ----

    @GET("/comment/my/course")
    Observable<MyCourseCommentBean> getMyCourseComment(@Header("Authorization") String token);

    /**
     * Course and circle comments come from the sibling /comment/my paths, each with its own bean
     * type.
     */
    @GET("/comment/my/information")
    Observable<MyNewsCommentBean> getInfomationComment(@Header("Authorization") String token);

    @GET("/comment/my/circle")
    Observable<WorkCircleComment> getworkCircleComment(@Header("Authorization") String token);

    /**
     * Takes an int id, while getSocialcomment takes the post id as a String.
     */
    @GET("/circle/detail")
    Observable<WorkCircleDetailBean> getSocialcircleDetail(@Header("Authorization") String token, @Query("id") int id);

    @GET("/collect/my")
    Observable<MylikeResponseBean> getMyLike(@Header("Authorization") String token);

    /**
     * id and belong identify the item. extra1 to extra3 travel with it, and any of them that is
     * null is omitted.
     */
    @FormUrlEncoded
    @POST("/collect/add")
    Observable<NoDataRsBean> shoucang(@Header("Authorization") String token, @Field("id") String id,
                                      @Field("extra1") String extra1, @Field("extra2") String extra2,
                                      @Field("belong") String belong, @Field("extra3") String extra3);

    /**
     * Cancels by the same id and belong pair used to add, without the extra fields.
     */
    @FormUrlEncoded
    @POST("/collect/cancel")
    Observable<NoDataRsBean> concelShoucang(@Header("Authorization") String token, @Field("id") String id,
                                            @Field("belong") String belong);

    /**
     * belong and id go in the query string, not a form body.
     */
    @GET("/collect/status")
    Observable<NoDataRsBean> getSHoucangStutas(@Header("Authorization") String token, @Query("belong") String belong,
                                               @Query("id") String id);

    /**
     * Uses the same id and belong pair as the collect calls.
     */
    @FormUrlEncoded
    @POST("/like/add")
    Observable<NoDataRsBean> dianzan(@Header("Authorization") String token, @Field("id") String id,
                                     @Field("belong") String belong);

    @FormUrlEncoded
    @POST("/like/cancel")
    Observable<NoDataRsBean> concelDianzan(@Header("Authorization") String token, @Field("id") String id,
                                           @Field("belong") String belong);

    @GET("/like/status")
    Observable<NoDataRsBean> getDianzanStutas(@Header("Authorization") String token, @Query("belong") String belong,
                                              @Query("id") String id);

    @GET("/circle/my")
    Observable<MycircleResponseBean> getMyWorkCircle(@Header("Authorization") String token);

    /**
     * id is an int, so it is always present in the form.
     */
    @FormUrlEncoded
    @POST("/circle/delete")
    Observable<NoDataRsBean> deleteMycicle(@Header("Authorization") String token, @Field("id") int id);

    // ---- teacher tasks, student submissions ----

    @GET("/teacher/classes")
    Observable<ClassOfTeacherBean> getClassOfTeacher(@Header("Authorization") String token);

    /**
     * classIds and images are each one String field, so several values are joined by the caller.
     * categoryId is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/task/publish")
    Observable<NoDataRsBean> publishActiivty(@Header("Authorization") String token, @Field("address") String address,
                                             @Field("categoryId") int categoryId, @Field("classIds") String classIds,
                                             @Field("images") String images, @Field("endTime") String endTime,
                                             @Field("description") String description, @Field("startTime") String startTime,
                                             @Field("taskName") String taskName);

    /**
     * getHaveDoneTeacher returns finished tasks in the same TeacherHaveSignBean shape.
     */
    @GET("/task/teacher/ongoing")
    Observable<TeacherHaveSignBean> getMyHaveSignTeacher(@Header("Authorization") String token);

    @GET("/task/teacher/finished")
    Observable<TeacherHaveSignBean> getHaveDoneTeacher(@Header("Authorization") String token);

    @GET("/task/class/statement")
    Observable<ClassUploadStatementBean> getClassUplaodStateMent(@Header("Authorization") String token, @Query("taskId") int taskId);

    /**
     * getNoHaveDoneStudent lists the students who have not submitted, in the same bean type.
     */
    @GET("/task/students/done")
    Observable<StudentHaveDoneLIstBean> getHaveDoneStudent(@Header("Authorization") String token, @Query("taskId") int taskId);

    @GET("/task/students/undone")
    Observable<StudentHaveDoneLIstBean> getNoHaveDoneStudent(@Header("Authorization") String token, @Query("taskId") int taskId);

    /**
     * Reminds one student of one task.
     */
    @FormUrlEncoded
    @POST("/task/remind")
    Observable<NoDataRsBean> remindStudent(@Header("Authorization") String token, @Field("taskId") int taskId,
                                           @Field("studentId") int studentId);

    /**
     * Reminds every student of the task, given only taskId.
     */
    @FormUrlEncoded
    @POST("/task/remind/all")
    Observable<NoDataRsBean> remindStudents(@Header("Authorization") String token, @Field("taskId") int taskId);

    /**
     * Addressed by the taskId and studentId pair.
     */
    @GET("/task/submission")
    Observable<StudentResourceBean> getStudentResource(@Header("Authorization") String token, @Query("taskId") int taskId,
                                                       @Query("studentId") int studentId);

    /**
     * The task is sent under the form field name activityId.
     */
    @FormUrlEncoded
    @POST("/task/submit")
    Observable<NoDataRsBean> addExperience(@Header("Authorization") String token, @Field("activityId") int activityId,
                                           @Field("content") String content, @Field("images") String images);

    /** The student's tasks in one state: 1 进行中, 2 已完成, 3 未完成 (MyTaskActivity). */
    @GET("/task/student")
    Observable<HaveSignBean> getMyTask(@Header("Authorization") String token, @Query("state") int state);

    /** One task's statement (MyTaskDetailStatementActivity). */
    @GET("/task/detail")
    Observable<ActivityDetailBean> getTaskDetail(@Header("Authorization") String token, @Query("id") String id);

    // ---- circle ----

    @GET("/sign/status")
    Observable<NoDataRsBean> getSignStutas(@Header("Authorization") String token);

    /**
     * Sits with getSignStutas and addSign on the /sign paths, but parses into NoDataIntBean.
     */
    @GET("/sign/days")
    Observable<NoDataIntBean> getSignin(@Header("Authorization") String token);

    /**
     * Body-less POST; the token alone identifies who signs in.
     */
    @POST("/sign/add")
    Observable<NoDataRsBean> addSign(@Header("Authorization") String token);

    @GET("/circle/fire")
    Observable<NoDataIntBean> getFire(@Header("Authorization") String token);

    @GET("/circle/top")
    Observable<GetTopZoneBean> getTopForm(@Header("Authorization") String token);

    /**
     * getShcoolCircle and getAllvideo share this WorkCircleBean reply type with different paths.
     */
    @GET("/circle/work")
    Observable<WorkCircleBean> getWorkCircleInformation(@Header("Authorization") String token);

    @GET("/circle/school")
    Observable<WorkCircleBean> getShcoolCircle(@Header("Authorization") String token);

    @GET("/circle/video")
    Observable<WorkCircleBean> getAllvideo(@Header("Authorization") String token);

    /**
     * postId is a String here.
     */
    @GET("/circle/comments")
    Observable<SocialCommentBean> getSocialcomment(@Header("Authorization") String token, @Query("postId") String postId);

    /** Comment on a circle post (SocialCommentPop). */
    @FormUrlEncoded
    @POST("/circle/comment")
    Observable<NoDataRsBean> addSocialComment(@Header("Authorization") String token, @Field("content") String content,
                                              @Field("postId") String postId);

    /**
     * The RequestBody is sent unchanged, so its content type is the caller's choice.
     */
    @POST("/circle/post")
    Observable<NoDataRsBean> postPosts(@Header("Authorization") String token, @Body RequestBody body);

    // ---- study (information) ----

    @GET("/information/laodong")
    Observable<LaoDongResponseBean> getLaoDong(@Header("Authorization") String token, @Query("typeId") String typeId);

    /**
     * The five information categories differ only in path. All take typeId and parse into
     * LaoDongResponseBean.
     */
    @GET("/information/minsu")
    Observable<LaoDongResponseBean> getMinSu(@Header("Authorization") String token, @Query("typeId") String typeId);

    @GET("/information/guoxue")
    Observable<LaoDongResponseBean> getGuoXue(@Header("Authorization") String token, @Query("typeId") String typeId);

    @GET("/information/nongye")
    Observable<LaoDongResponseBean> getNongYe(@Header("Authorization") String token, @Query("typeId") String typeId);

    @GET("/information/xinwen")
    Observable<LaoDongResponseBean> getXinWen(@Header("Authorization") String token, @Query("typeId") String typeId);

    @GET("/information/detail")
    Observable<LearnInformationDetailBean> getInforamationDetail(@Header("Authorization") String token, @Query("id") String id);

    /**
     * addComment posts new comments under the informationId field for the same item.
     */
    @GET("/information/comments")
    Observable<InformationConmentBean> getConmentList(@Header("Authorization") String token, @Query("id") String id);

    /**
     * The text goes in the comment field and the item id, a String here, in informationId.
     */
    @FormUrlEncoded
    @POST("/information/comment")
    Observable<NoDataRsBean> addComment(@Header("Authorization") String token, @Field("comment") String comment,
                                        @Field("informationId") String informationId);

    /**
     * Posts a lesson comment. The two int ids are always sent, and a null type is dropped.
     */
    @FormUrlEncoded
    @POST("/lesson/comment")
    Observable<NoDataRsBean> getSubmitComment(@Header("Authorization") String token, @Field("comment") String comment,
                                              @Field("informationId") int informationId, @Field("lessonId") int lessonId,
                                              @Field("type") String type);
}
