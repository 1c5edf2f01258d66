/*
 * Groups ViewAnimator instances so they run together under one listener. Callers add animators and
 * set shared options, then start() pushes the shared duration and interpolator into each animator,
 * attaches one shared callback adapter and starts them all. The adapter turns the per-animator
 * callbacks into one start and one end for the whole set, and that end clears started so the set
 * can run again. While started is true, addAnimator and the setters ignore their input, so
 * configuration has to happen before start().
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationSet {
    boolean started;
    final ArrayList<ViewAnimator> animators = new ArrayList<>();
    private Interpolator interpolator;
    /**
     * -1 means no shared duration, and start() then leaves each animator's own duration as it is.
     */
    private long duration = -1;
    AnimationListener listener;

    // Reports the start once and the end after every animator has finished
    private final AnimationCallbacks listenerAdapter = new AnimationCallbacks() {
        private boolean startNotified = false;
        // Counts ends across all animators; with three animators the set's end is reported on the
        // third onAnimationEnd.
        private int finishedCount = 0;

        @Override
        public void onAnimationStart(View target) {
            if (startNotified) {
                return;
            }
            startNotified = true;
            if (listener != null) {
                // The listener receives null rather than the view of any one animator.
                listener.onAnimationStart(null);
            }
        }

        @Override
        public void onAnimationEnd(View target) {
            finishedCount++;
            if (finishedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                // Resetting both counters here lets a later start() report a fresh start and end.
                finishedCount = 0;
                startNotified = false;
                started = false;
            }
        }
    };

    public AnimationSet addAnimator(ViewAnimator animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public AnimationSet playSequentially(ViewAnimator firstAnimator, ViewAnimator secondAnimator) {
        animators.add(firstAnimator);
        // The delay is read now, so if the first animator's duration is 400, the second waits 400
        // even when useDefaultDuration later makes start() set both durations to 250.
        secondAnimator.setStartDelay(firstAnimator.getDuration());
        animators.add(secondAnimator);
        return this;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewAnimator animator : animators) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Callbacks are attached even without a listener, so the end of the set clears started.
            animator.setCallbacks(listenerAdapter);
            animator.start();
        }
        started = true;
    }

    public void cancel() {
        if (!started) {
            return;
        }
        for (ViewAnimator animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    public AnimationSet useDefaultDuration() {
        if (!started) {
            duration = 250;
        }
        return this;
    }

    public AnimationSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimationSet setListener(AnimationListener animationListener) {
        if (!started) {
            listener = animationListener;
        }
        return this;
    }
}
