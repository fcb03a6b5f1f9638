package unnamed;

import java.util.Map;

public interface ApiService {

	/**
	 * Takes an explicit Authorization value, so callers pass the Basic credentials and not a
	 * bearer token.
	 */
	@ajc(a = "auth/refresh")
	ahs<AuthResponse> refreshToken(@aiw(a = "Authorization") String authorization, @aio RefreshRequest request);

	@ais
	@ajc(a = "auth/login")
	ajn<AuthResponse> login(@aiq(a = "grant_type") String grantType, @aiq(a = "username") String username, @aiq(a = "password") String password, @aiw(a = "Authorization") String authorization);

	/**
	 * The timestamp is sent as the updatedAt[$gt] query parameter, which limits results to rows
	 * updated after it.
	 */
	@ait(a = "db/{table_name}")
	ajn<DataHolder<qk>> queryUpdatedSince(@ajg(a = "table_name") String tableName, @ajh(a = "updatedAt[$gt]") String timestamp, @aji Map<String, String> params);

	@ait(a = "db/{table_name}")
	ajn<DataHolder<qk>> queryTable(@ajg(a = "table_name") String tableName, @aji Map<String, String> params);
}
