/*
 * Injects its dataService and repository fields during construction, using the component cached
 * for the ApiConfig context; only dataService has a getter.
 */
package unnamed;

import javax.inject.Inject;

public class InjectedHolder {

    @Inject
    DataService dataService;
    @Inject
    Repository repository;

    public InjectedHolder() {
        ComponentCache.getComponent(ApiConfig.getInstance().getContext()).injectHolder(this);
    }

    public DataService getDataService() {
        return dataService;
    }

}
