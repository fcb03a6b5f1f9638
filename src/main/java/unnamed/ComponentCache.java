package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one AppComponent per application context and builds it the first time that context asks.
 */
public class ComponentCache {

	/**
	 * Weak keys let an entry be dropped once its context is no longer strongly reachable.
	 */
	private static final Map<Context, AppComponent> components = new WeakHashMap<>();

	public static AppComponent getComponent(Context context) {
		// Every context of one app maps to the same key, so all activities share one component.
		Context appContext = context.getApplicationContext();
		AppComponent component = components.get(appContext);
		if (null == component) {
			// The module comes from ApiConfig.getAppModule.
			component = DaggerAppComponent.builder()
					.setModule(ApiConfig.getInstance().getAppModule())
					.build();
			components.put(appContext, component);
		}
		return component;
	}

}
