/*
 * Declares each request as a form-encoded POST that returns the raw body as a String for
 * NetworkCall's scalars converter. The path constants double as the apiType values that callers
 * compare to decide which call to build. QUIZ has no method here; QuizWebView joins it onto
 * base_url to load a page.
 */
package com.rennoTec.app.Utils.retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls, relative to the base_url setting. A null field is left out of the form.
 */
public interface APIInterface {
    String LOGIN = "index.php/data_model/users/login";
    String MASTER_HIT = "index.php/data_model/courses/master_hit";
    String TESTS = "index.php/data_model/courses/test_series/get_tests";
    String VIDEOS = "index.php/data_model/courses/get_videos";
    String QUIZ = "index.php/data_model/courses/test_series/quiz";

    @FormUrlEncoded
    @POST(LOGIN)
    Call<String> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST(MASTER_HIT)
    Call<String> getMasterHit(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST(TESTS)
    Call<String> getTests(@Field("user_id") String userId, @Field("id") String id, @Field("subject_id") String subjectId, @Field("test_type") String testType);

    @FormUrlEncoded
    @POST(VIDEOS)
    Call<String> getVideos(@Field("user_id") String userId, @Field("id") String id);

    /**
     * Has no string constant, so it cannot be chosen by an apiType comparison the way the others
     * are.
     */
    @FormUrlEncoded
    @POST("index.php/data_model/courses/test_series/get_test_series_with_id")
    Call<String> getCompleteInfoTestSeries(@Field("user_id") String userId, @Field("test_series_id") String testSeriesId);
}
