/*
 * Declares the Retrofit endpoints, all relative to the base URL given to ApiClient.createService:
 * a synchronous token refresh, a form-encoded login, and two reads of a named table.
 */
package unnamed;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.Map;

public interface ApiService {

	/**
	 * Returns a Call rather than an Observable, so AuthManager can execute it directly on the
	 * thread of the interceptor that needs the token.
	 */
	@POST("auth/refresh")
	Call<AuthResponse> refreshToken(@Header("Authorization") String authorization, @Body RefreshRequest request);

	@FormUrlEncoded
	@POST("auth/login")
	Observable<AuthResponse> login(@Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Header("Authorization") String authorization);

	/**
	 * Uses the same endpoint as queryTable, with the timestamp sent as one more query parameter
	 * beside the map's entries.
	 */
	@GET("db/{table_name}")
	Observable<DataHolder<JsonElement>> queryUpdatedSince(@Path("table_name") String tableName, @Query("updatedAt[$gt]") String timestamp, @QueryMap Map<String, String> params);

	@GET("db/{table_name}")
	Observable<DataHolder<JsonElement>> queryTable(@Path("table_name") String tableName, @QueryMap Map<String, String> params);
}
