/*
 * Counts down three seconds with one-second ticks that do nothing, then calls the optional
 * FinishListener; the public cancelled and finished flags are not set within this class.
 */
package unnamed;

import android.os.CountDownTimer;

public final class TimeoutTimer
        extends CountDownTimer
{
    public boolean cancelled;
    private FinishListener listener;
    public boolean finished;

    public TimeoutTimer(FinishListener finishListener)
    {
        super(3000L, 1000L);
        listener = finishListener;
    }

    public final void onFinish()
    {
        FinishListener listener1 = listener;
        if (listener1 != null) {
            listener1.onFinish();
        }
    }

    public final void onTick(long millisUntilFinished)
    {
    }

    public interface FinishListener {
        void onFinish();
    }
}
