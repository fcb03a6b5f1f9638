package unnamed;

import com.dravera.reminder.model.CelebrationModel;

import java.util.List;

/**
 * Stateless singleton whose call hands the list to CelebrationModel.removeMarkedItems.
 */
public final class CelebrationListLoader implements Func {
    private static final CelebrationListLoader INSTANCE = new CelebrationListLoader();

    private CelebrationListLoader() {
    }

    public static Func getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return CelebrationModel.removeMarkedItems((List) obj);
    }
}
