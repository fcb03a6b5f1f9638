/*
 * RxJava function bound to one CelebrationModel when it is created. Each call casts its input to a
 * List, passes the model and the list to the static CelebrationModel.mapCelebrations, and returns
 * the result.
 */
package unnamed;

import com.dravera.reminder.model.CelebrationModel;

import java.util.List;

import rx.functions.Func1;

public final class CelebrationListMapper implements Func1 {
  private final CelebrationModel celebrationModel;

  private CelebrationListMapper(CelebrationModel celebrationModel) {
    this.celebrationModel = celebrationModel;
  }

  public static Func1 create(CelebrationModel celebrationModel) {
    return new CelebrationListMapper(celebrationModel);
  }

  @Override
  public Object call(Object obj) {
    return CelebrationModel.mapCelebrations(this.celebrationModel, (List) obj);
  }
}
