/*
 * RxJava action bound to one CelebrationPageFragment. Each emitted value is cast to Integer and
 * handed with that fragment to the static CelebrationPageFragment.applyInteger, so a non-Integer
 * value throws ClassCastException.
 */
package unnamed;

import com.dravera.reminder.ui.celebration.CelebrationPageFragment;

import rx.functions.Action1;

public final class FragmentIntSetter implements Action1 {
  private final CelebrationPageFragment fragment;

  private FragmentIntSetter(CelebrationPageFragment celebrationPageFragment) {
    this.fragment = celebrationPageFragment;
  }

  public static Action1 create(CelebrationPageFragment celebrationPageFragment) {
    return new FragmentIntSetter(celebrationPageFragment);
  }

  @Override
  public void call(Object obj) {
    CelebrationPageFragment.applyInteger(this.fragment, (Integer) obj);
  }
}
