/*
 * Dagger component that injects BaseModel and InjectedHolder objects from AppModule's bindings.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

	void injectBaseModel(BaseModel model);

	void injectHolder(InjectedHolder holder);

}
