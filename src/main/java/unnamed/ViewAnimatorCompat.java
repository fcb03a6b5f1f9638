/*
 * Public animator facade over a package-private AnimatorImpl supplied by whoever constructs it;
 * every setter, getter and control call goes straight to that implementation. The listener methods
 * adapt the implementation's argument-less callbacks into the public listener interfaces, each of
 * which receives this facade, so clients never see the implementation type.
 * AnimatorListenerAdapter gives empty defaults so a client overrides only the events it needs.
 * AnimatorProvider lets callers supply a factory for new facades.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ViewAnimatorCompat {

    private final AnimatorImpl animator;

    /**
     * The constructor is package-private, so instances come from code in this package that chooses
     * the AnimatorImpl; the facade keeps no state of its own.
     */
    ViewAnimatorCompat(AnimatorImpl animator) {
        this.animator = animator;
    }

    public void start() {
        animator.start();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void setInterpolator(Interpolator value) {
        animator.setInterpolator(value);
    }

    public void setStartListener(final AnimatorStartListener listener) {
        // A null listener clears the implementation's start listener instead of installing a
        // wrapper around null.
        if (listener != null) {
            animator.setStartListener(new AnimatorImpl.AnimatorStartListenerImpl() {
                @Override
                public void onStart() {
                    listener.onAnimationStart(ViewAnimatorCompat.this);
                }
            });
        } else {
            animator.setStartListener(null);
        }
    }

    public void setListener(final AnimatorListener listener) {
        if (listener != null) {
            // Each call installs a fresh wrapper that maps onStart, onEnd and onCancel to the
            // matching public callbacks and passes this facade to each; null clears the
            // implementation's listener instead.
            animator.setListener(new AnimatorImpl.AnimatorListenerImpl() {
                @Override
                public void onEnd() {
                    listener.onAnimationEnd(ViewAnimatorCompat.this);
                }

                @Override
                public void onStart() {
                    listener.onAnimationStart(ViewAnimatorCompat.this);
                }

                @Override
                public void onCancel() {
                    listener.onAnimationCancel(ViewAnimatorCompat.this);
                }
            });
        } else {
            animator.setListener(null);
        }
    }

    public void setPosition(int left, int top) {
        animator.setPosition(left, top);
    }

    public int getStartDelay() {
        return animator.getStartDelay();
    }

    public void setTranslation(float x, float y) {
        animator.setTranslation(x, y);
    }

    public float getTranslationX() {
        return animator.getTranslationX();
    }

    public void setDuration(long value) {
        animator.setDuration(value);
    }

    public void cancel() {
        animator.cancel();
    }

    public float getAlpha() {
        return animator.getAlpha();
    }

    public void withEndAction() {
        animator.withEndAction();
    }

    public long getDuration() {
        return animator.getDuration();
    }

    public interface AnimatorListener {
        void onAnimationStart(ViewAnimatorCompat animator);
        void onAnimationEnd(ViewAnimatorCompat animator);
        void onAnimationCancel(ViewAnimatorCompat animator);
    }

    public interface AnimatorStartListener {
        void onAnimationStart(ViewAnimatorCompat animator);
    }

    public interface AnimatorProvider {
        ViewAnimatorCompat create();
    }

    /**
     * No-op base for AnimatorListener: extend it and override only the events of interest.
     */
    public static class AnimatorListenerAdapter implements AnimatorListener {
        @Override
        public void onAnimationStart(ViewAnimatorCompat animator) {

        }

        @Override
        public void onAnimationEnd(ViewAnimatorCompat animator) {

        }

        @Override
        public void onAnimationCancel(ViewAnimatorCompat animator) {

        }
    }

    /**
     * The contract a concrete animator must fulfil. Its two callback interfaces carry no
     * arguments, and the facade's wrappers add the facade itself when forwarding.
     */
    abstract static class AnimatorImpl {
        interface AnimatorStartListenerImpl {
            void onStart();
        }

        interface AnimatorListenerImpl {
            void onEnd();
            void onStart();
            void onCancel();
        }

        abstract void start();
        abstract void setInterpolator(Interpolator value);
        abstract void setStartListener(AnimatorStartListenerImpl listener);
        abstract void setListener(AnimatorListenerImpl listener);
        abstract void setPosition(int left, int top);
        abstract int getStartDelay();
        abstract void setTranslation(float x, float y);
        abstract float getTranslationX();
        abstract void setDuration(long value);
        abstract void cancel();
        abstract float getAlpha();
        abstract void withEndAction();
        abstract long getDuration();
        abstract boolean isRunning();
    }
}
