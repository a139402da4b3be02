package com.renvetor.atourong.request;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The old version's calls: a form POST to a path such as "Mobile2/Invest/pdetail" whose JSON
 * answer the caller maps onto its model.
 */
public interface OldApi {

    @FormUrlEncoded
    @POST("{path}")
    Observable<ResponseBody> post(@Path(value = "path", encoded = true) String path,
                                  @FieldMap Map<String, String> fields);
}
