/*
 * RxJava action bound to one CelebrationPageFragment. Each emitted value is cast to Boolean and
 * passed, together with that fragment, to the static CelebrationPageFragment.applyBoolean, so a
 * value of any other type throws ClassCastException.
 */
package unnamed;

import com.dravera.reminder.ui.celebration.CelebrationPageFragment;

import rx.functions.Action1;

public final class FragmentBooleanSetter implements Action1 {
  private final CelebrationPageFragment fragment;

  private FragmentBooleanSetter(CelebrationPageFragment celebrationPageFragment) {
    this.fragment = celebrationPageFragment;
  }

  public static Action1 create(CelebrationPageFragment celebrationPageFragment) {
    return new FragmentBooleanSetter(celebrationPageFragment);
  }

  @Override
  public void call(Object obj) {
    CelebrationPageFragment.applyBoolean(this.fragment, (Boolean) obj);
  }
}
