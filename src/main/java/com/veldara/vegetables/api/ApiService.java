/*
 * Declares the backend's calls as Retrofit methods that return RxJava Observables. Most are form
 * posts whose map entries become form fields. addorder, editGood and uploadChanPin send a
 * RequestBody the caller builds, uploadFile sends one multipart part, and getArticle names its
 * three fields. HttpManager.getOkHttpUrlService() builds the implementation on the token-sending
 * client with EnvelopeConverterFactory, so each Observable gives the converted data or fails with
 * ApiException when the envelope code is not 200. Calls whose answer the app does not read declare
 * List<Object> or Object.
 */
package com.veldara.vegetables.api;

import com.veldara.vegetables.modelbean.Articles;
import com.veldara.vegetables.modelbean.Banner;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veldara.vegetables.modelbean.CheckVersionBean;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.modelbean.DingDanGuanLi;
import com.veldara.vegetables.modelbean.FaHuo;
import com.veldara.vegetables.modelbean.GongGao;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.modelbean.HeTongBan;
import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veldara.vegetables.modelbean.LoginBean;
import com.veldara.vegetables.modelbean.RenZhengBean;
import com.veldara.vegetables.modelbean.Shop;
import com.veldara.vegetables.modelbean.ShouCang;
import com.veldara.vegetables.modelbean.ShouCangChanPin;
import com.veldara.vegetables.modelbean.ShouDiZhi;
import com.veldara.vegetables.modelbean.TianYan;
import com.veldara.vegetables.modelbean.UploadImg;
import com.veldara.vegetables.modelbean.WoDeFans;
import com.veldara.vegetables.modelbean.WoDeGuanZhu;
import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veldara.vegetables.modelbean.ZhuanTi;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's calls. Each path is the method's name; maps are form posts, RequestBody is a JSON
 * body. Every answer is the envelope's {@code data} (see {@link EnvelopeConverterFactory}).
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("addAttention")
    Observable<List<Object>> addAttention(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addCollect")
    Observable<List<Object>> addCollect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addPoint")
    Observable<List<Object>> addPoint(@FieldMap Map<String, Object> map);

    /**
     * The only add call whose data is decoded into a model: a single Shop object, not a list.
     */
    @FormUrlEncoded
    @POST("addShop")
    Observable<Shop> addShop(@FieldMap Map<String, Object> map);

    /**
     * Sends the caller's RequestBody unchanged, with its own media type. Being neither
     * form-encoded nor multipart, it takes no field parameters.
     */
    @POST("addorder")
    Observable<Object> addorder(@Body RequestBody body);

    @FormUrlEncoded
    @POST("article")
    Observable<List<ZhuanTi>> article(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("attention")
    Observable<List<WoDeGuanZhu>> attention(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("attestation")
    Observable<List<Object>> attestation(@FieldMap Map<String, Object> map);

    /**
     * Takes String values, like getCode, getWhether, out, unsubscribe, changePhone and
     * changePassword; every other map call takes Object values. data is decoded as a list of
     * LoginBean.
     */
    @FormUrlEncoded
    @POST("binding")
    Observable<List<LoginBean>> binding(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("collect")
    Observable<List<ShouCang>> collect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("collectChanPin")
    Observable<List<ShouCangChanPin>> collectChanPin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("collectZhuanTi")
    Observable<List<ZhuanTi>> collectZhuanTi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delAttention")
    Observable<List<Object>> delAttention(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delCollect")
    Observable<List<Object>> delCollect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delGood")
    Observable<List<Object>> delGood(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delOrder")
    Observable<List<Object>> delOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delPoint")
    Observable<List<Object>> delPoint(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delShop")
    Observable<List<Object>> delShop(@FieldMap Map<String, Object> map);

    @POST("editGood")
    Observable<Object> editGood(@Body RequestBody body);

    @FormUrlEncoded
    @POST("editIntro")
    Observable<List<Object>> editIntro(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("editOrder")
    Observable<List<Object>> editOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("fans")
    Observable<List<WoDeFans>> fans(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getAdd")
    Observable<List<ShouDiZhi>> getAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getArtel")
    Observable<List<HeZuoShe>> getArtel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getArticle")
    Observable<Articles> getArticle(@Field("type") String type, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("getBanner")
    Observable<List<Banner>> getBanner(@FieldMap Map<String, Object> map);

    /**
     * data is read untyped, so Gson gives back maps, lists, strings, doubles or booleans,
     * whichever the JSON holds.
     */
    @FormUrlEncoded
    @POST("getCode")
    Observable<Object> getCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCompany")
    Observable<List<WoDeQiYe>> getCompany(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getFans")
    Observable<List<WoDeFans>> getFans(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getGood")
    Observable<List<ChanPin>> getGood(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getGoods")
    Observable<List<ChanPin>> getGoods(@FieldMap Map<String, Object> map);

    /**
     * data is one TianYan object, not a list.
     */
    @FormUrlEncoded
    @POST("getLookBoard")
    Observable<TianYan> getLookBoard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getNotice")
    Observable<List<GongGao>> getNotice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getOneOrder")
    Observable<List<FaHuo>> getOneOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getOrder")
    Observable<List<DingDan>> getOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getShop")
    Observable<List<GouWuChe>> getShop(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getTemplate")
    Observable<List<HeTongBan>> getTemplate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getUserBean")
    Observable<List<CaiTunUserBean>> getUserBean(@FieldMap Map<String, Object> map);

    /**
     * data is one RenZhengBean object, not a list.
     */
    @FormUrlEncoded
    @POST("getWhether")
    Observable<RenZhengBean> getWhether(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("opinion")
    Observable<Object> opinion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderManage")
    Observable<List<DingDanGuanLi>> orderManage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("out")
    Observable<List<Object>> out(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("product")
    Observable<List<ChanPinFenLei>> product(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("unsubscribe")
    Observable<Object> unsubscribe(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateUserBean")
    Observable<List<Object>> updateUserBean(@FieldMap Map<String, Object> map);

    /**
     * Like addorder and editGood, the caller builds the whole body, including its media type.
     */
    @POST("uploadChanPin")
    Observable<Object> uploadChanPin(@Body RequestBody body);

    @Multipart
    @POST("uploadFile")
    Observable<List<UploadImg>> uploadFile(@Part MultipartBody.Part picture);

    // Addresses, account (phone and password) and version.

    @FormUrlEncoded
    @POST("addAdd")
    Observable<List<Object>> addAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("editAdd")
    Observable<List<Object>> editAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("changePhone")
    Observable<Object> changePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changePassword")
    Observable<Object> changePassword(@FieldMap Map<String, String> map);

    /**
     * data is a list of CheckVersionBean.
     */
    @FormUrlEncoded
    @POST("getVersion")
    Observable<List<CheckVersionBean>> getVersion(@FieldMap Map<String, Object> map);
}
