/*
 * Asks RemoteApi for a VIN's coupling state and asks again every three seconds, on the main
 * looper, while the answer is null or NEW. The first other state stops polling and calls exactly
 * one action: success, paired but not coupled, mileage error for both mileage states, or pairing
 * error for every other state and for a failed request. start and stop set the running flag, which
 * every step checks, so responses that arrive after stop do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Polls the coupling state of a vehicle until it ends in success or in one of the errors, and
 * runs the matching action once.
 */
public final class CouplingStateChecker {
    /**
     * The wait between the end of one answer and the next request; a request slower than this only
     * adds to it.
     */
    private static final long POLL_INTERVAL_MS = 3000L;

    private final Context context;
    private final String vin;
    private final Function0<Unit> onSuccess;
    private final Function0<Unit> onPairedNotCoupled;
    private final Function0<Unit> onMileageNotCorrect;
    private final Function0<Unit> onPairingError;
    private final String tag;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public CouplingStateChecker(Context context, String vin, Function0<Unit> onSuccess,
                                Function0<Unit> onPairedNotCoupled, Function0<Unit> onMileageNotCorrect,
                                Function0<Unit> onPairingError, String tag) {
        // Keeps the application context so the checker never holds an activity alive across polls.
        this.context = context.getApplicationContext();
        this.vin = vin;
        this.onSuccess = onSuccess;
        this.onPairedNotCoupled = onPairedNotCoupled;
        this.onMileageNotCorrect = onMileageNotCorrect;
        this.onPairingError = onPairingError;
        this.tag = tag;
    }

    public void start() {
        running = true;
        poll();
    }

    public void stop() {
        running = false;
        // Removes the pending re-poll; a request already in flight still answers, and its callback
        // then sees running as false.
        handler.removeCallbacksAndMessages(null);
    }

    private void poll() {
        if (!running) {
            return;
        }
        RemoteApi.getCouplingState(context, vin, tag, new Callback2<CouplingStateDto.CouplingState>() {
            @Override
            public void onSuccess(CouplingStateDto.CouplingState state) {
                // An answer that arrives after stop is dropped.
                if (!running) {
                    return;
                }
                // Null is treated like NEW: still undecided, so polling goes on.
                if (state == null || state == CouplingStateDto.CouplingState.NEW) {
                    handler.postDelayed(CouplingStateChecker.this::poll, POLL_INTERVAL_MS);
                    return;
                }
                // Stops before the action runs, so an action that calls start again begins a fresh
                // poll.
                stop();
                switch (state) {
                    case SUCCESS:
                        onSuccess.invoke();
                        break;
                    case PAIREDNOTCOUPLED:
                        onPairedNotCoupled.invoke();
                        break;
                    case MILEAGECHECKTIMEDOUTERROR:
                    case MILEAGENOTCORRECTERROR:
                        onMileageNotCorrect.invoke();
                        break;
                    // Every other final state leads to the pairing error action.
                    default:
                        onPairingError.invoke();
                        break;
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed request ends polling instead of retrying.
                if (running) {
                    stop();
                    onPairingError.invoke();
                }
            }
        });
    }
}
