/*
 * Each call is a Retrofit method that returns an RxJava Observable, so a model only forwards its
 * arguments and hands a cold stream to a presenter. Paths are relative to the base URL, and the
 * Domain-Name header marks the two calls sent to another host. Calls for a logged-in user take
 * api_token as an ordinary query, field or part, never as a header. Every reply is a CurJson or a
 * subclass of it, except GetAddress.
 */
package com.mivivex.live.mvp.model.api.service;

import com.mivivex.live.mvp.model.entity.AddEvaluation;
import com.mivivex.live.mvp.model.entity.Article;
import com.mivivex.live.mvp.model.entity.ArticleD;
import com.mivivex.live.mvp.model.entity.AuthPhoneCode;
import com.mivivex.live.mvp.model.entity.Banners;
import com.mivivex.live.mvp.model.entity.ChangePwd;
import com.mivivex.live.mvp.model.entity.Cities;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.model.entity.GetAddress;
import com.mivivex.live.mvp.model.entity.HotTags;
import com.mivivex.live.mvp.model.entity.NearStores;
import com.mivivex.live.mvp.model.entity.Options;
import com.mivivex.live.mvp.model.entity.PhoneCaptcha;
import com.mivivex.live.mvp.model.entity.Register;
import com.mivivex.live.mvp.model.entity.SeatReservations;
import com.mivivex.live.mvp.model.entity.ShopDetial;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.mivivex.live.mvp.model.entity.TokenPwd;
import com.mivivex.live.mvp.model.entity.UpAvatar;
import com.mivivex.live.mvp.model.entity.UsersMe;
import com.mivivex.live.mvp.model.entity.WeChatAuth;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's backend, SMS gateway ("phone_code" domain) and reverse geocoder ("qq_map" domain).
 * Files go as multipart; every other request as query or form fields, so that
 * GlobalHttpHandlerImpl can add client_salt to it.
 */
public interface ApiService {

    /**
     * Takes no arguments. StartModel calls it, and Options returns client_salt and the phone
     * number country codes.
     */
    @GET("api/options")
    Observable<Options> options();

    /**
     * Returns the whole city list in one reply, with no paging.
     */
    @GET("api/cities")
    Observable<Cities> cities();

    /**
     * Takes no parameters. Each entry wraps a BannerBean with an int id.
     */
    @GET("api/banners")
    Observable<Banners> getBanners();

    /**
     * Each entry pairs a tag string with an int store_num.
     */
    @GET("api/hot_tags")
    Observable<HotTags> hotTags();

    /**
     * location is "latitude,longitude".
     */
    @Headers({"Domain-Name: qq_map"})
    @GET("ws/geocoder/v1/")
    Observable<GetAddress> getAddress(@Query("location") String location, @Query("key") String key);

    /**
     * id is a category or a tag; the coordinates may be empty.
     */
    @GET("api/stores")
    Observable<ShopList> stores(@Query("id") String id, @Query("latitude") String latitude,
                                @Query("longitude") String longitude, @Query("page") int page);

    /**
     * Returns the same ShopList reply as stores. Pages count as in the other paged calls, and
     * ArticlePresenter starts its paging at 1.
     */
    @GET("api/stores/search")
    Observable<ShopList> searchStores(@Query("name") String name, @Query("page") int page);

    /**
     * The coordinates go as doubles and there is no page. Each NearStores entry adds distance to
     * the ShopList fields.
     */
    @GET("api/stores/near")
    Observable<NearStores> nearStores(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Here api_token is a query. When apiToken is null, Retrofit leaves the parameter out of the
     * URL.
     */
    @GET("api/stores/detail")
    Observable<ShopDetial> storeDetail(@Query("id") String id, @Query("api_token") String apiToken);

    /**
     * Form POST. The reply is a bare CurJson, so only code and message come back.
     */
    @FormUrlEncoded
    @POST("api/favorites")
    Observable<CurJson> setFavorites(@Field("api_token") String apiToken, @Field("store_id") String storeId);

    /**
     * Removal uses its own POST path rather than HTTP DELETE, and takes the same two fields as
     * setFavorites.
     */
    @FormUrlEncoded
    @POST("api/favorites/delete")
    Observable<CurJson> unFavorites(@Field("api_token") String apiToken, @Field("store_id") String storeId);

    /**
     * Returns the user's favourites one page at a time, with each shop wrapped under store.
     */
    @GET("api/favorites")
    Observable<Favorites> favorites(@Query("api_token") String apiToken, @Query("page") int page);

    /**
     * Returns appid and scope. ArticleDPresenter passes only the data part on to its view.
     */
    @GET("api/wechat_mobile_app")
    Observable<WechatMobileApp> wechatMobileApp();

    /**
     * Paged by page alone. ArticlePresenter asks for 1 on refresh, and otherwise for one past the
     * last page it loaded.
     */
    @GET("api/articles")
    Observable<Article> article(@Query("page") int page);

    /**
     * The id is a String here, although Article.DataBean's id is an int.
     */
    @GET("api/articles/detail")
    Observable<ArticleD> articleD(@Query("id") String id);

    /**
     * Returns the reviews of one shop, chosen by store_id. Unlike myEvaluationList, it needs no
     * token.
     */
    @GET("api/evaluations")
    Observable<EvaluationList> evaluationList(@Query("store_id") String storeId, @Query("page") int page);

    /**
     * Returns the same EvaluationList shape, chosen by the user's api_token instead of a store.
     */
    @GET("api/evaluations/mine")
    Observable<EvaluationList> myEvaluationList(@Query("api_token") String apiToken, @Query("page") int page);

    /**
     * pictures: one part "pictures[]" per photo.
     */
    @Multipart
    @POST("api/evaluations")
    Observable<AddEvaluation> evaluations(@Part List<MultipartBody.Part> pictures,
                                          @Part("comment") RequestBody comment,
                                          @Part("score") RequestBody score,
                                          @Part("store_id") RequestBody storeId,
                                          @Part("api_token") RequestBody apiToken,
                                          @Part("order_id") RequestBody orderId);

    /**
     * Every field goes as a String, the people count included. AppointmentPresenter reads
     * api_token from SPUtils to fill the last field.
     */
    @FormUrlEncoded
    @POST("api/seat_reservations")
    Observable<SeatReservations> seatReservations(@Field("store_id") String storeId,
                                                  @Field("reservation_time") String reservationTime,
                                                  @Field("reservation_people") String reservationPeople,
                                                  @Field("user_name") String userName,
                                                  @Field("user_phone") String userPhone,
                                                  @Field("remarks") String remarks,
                                                  @Field("api_token") String apiToken);

    /**
     * GET and POST share api/users/me: this call reads the profile and setUsers writes it.
     */
    @GET("api/users/me")
    Observable<UsersMe> getUsers(@Query("api_token") String apiToken);

    /**
     * The field names mirror UsersMe's data. The reply carries only the status, not the saved
     * profile.
     */
    @FormUrlEncoded
    @POST("api/users/me")
    Observable<CurJson> setUsers(@Field("nick_name") String nickName, @Field("signature") String signature,
                                 @Field("y_birth") String yBirth, @Field("m_birth") String mBirth,
                                 @Field("sex") String sex, @Field("api_token") String apiToken);

    /**
     * avatar: the part "avatar" holding the picture.
     */
    @Multipart
    @POST("api/users/avatar")
    Observable<UpAvatar> upAvatar(@Part MultipartBody.Part avatar, @Part("api_token") RequestBody apiToken);

    /**
     * username is the full number: country code followed by the phone number.
     */
    @FormUrlEncoded
    @POST("api/token")
    Observable<TokenPwd> tokenPwd(@Field("username") String username, @Field("password") String password,
                                  @Field("wechat_openid") String weChatOpenId);

    /**
     * Sends a WeChat code and gets back a WeChatAuth, which carries TokenPwd's token and
     * registered data.
     */
    @FormUrlEncoded
    @POST("api/token/wechat")
    Observable<WeChatAuth> weChatAuth(@Field("code") String code);

    /**
     * A known number gets its api_token; an unknown one gets a one-time token for api/register.
     */
    @FormUrlEncoded
    @POST("api/token/phone")
    Observable<AuthPhoneCode> authPhone(@Field("wechat_openid") String weChatOpenId,
                                        @Field("phone_number") String phoneNumber, @Field("code") String code);

    /**
     * The Domain-Name header sends this off the main host. is_phone goes as a String field.
     */
    @Headers({"Domain-Name: phone_code"})
    @FormUrlEncoded
    @POST("api/phone_captcha")
    Observable<PhoneCaptcha> phoneCaptcha(@Field("phone_number") String phoneNumber, @Field("is_phone") String isPhone);

    /**
     * token is the one-time token that authPhone hands back for a number with no account, and it
     * is sent together with that same phone_number.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<Register> register(@Field("token") String token, @Field("phone_number") String phoneNumber);

    /**
     * old_passwd is checked when the account has a password.
     */
    @FormUrlEncoded
    @POST("api/password")
    Observable<ChangePwd> changePwd(@Field("api_token") String apiToken, @Field("new_passwd") String newPasswd,
                                    @Field("confirm_passwd") String confirmPasswd, @Field("old_passwd") String oldPasswd);
}
