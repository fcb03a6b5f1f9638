/*
 * Shared stateless function for an RxJava map step: it treats its input as a List and returns
 * whatever CelebrationModel.removeMarkedItems gives back for that list.
 */
package unnamed;

import com.dravera.reminder.model.CelebrationModel;

import java.util.List;

import rx.functions.Func1;

public final class CelebrationListLoader implements Func1 {
    private static final CelebrationListLoader INSTANCE = new CelebrationListLoader();

    private CelebrationListLoader() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return CelebrationModel.removeMarkedItems((List) obj);
    }
}
