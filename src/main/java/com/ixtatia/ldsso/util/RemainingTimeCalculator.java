package com.ixtatia.ldsso.util;

import java.util.concurrent.TimeoutException;


@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004\u00a8\u0006\u0007"}, d2 = {"Lcom/ixtatia/ldsso/util/RemainingTimeCalculator;", "", "()V", "calculateRemainingTime", "", "starTimeInMillis", "remainingTimeInMillis", "ldsso_prodRelease"})
public final class RemainingTimeCalculator {
    public static final com.ixtatia.ldsso.util.RemainingTimeCalculator INSTANCE = new RemainingTimeCalculator();
    
    private RemainingTimeCalculator() {
        super();
    }
    
    // Subtracts the time elapsed since the start from the given budget; throws once the budget is used up.
    public final int calculateRemainingTime(int starTimeInMillis, int remainingTimeInMillis) throws java.util.concurrent.TimeoutException {
        int remaining = remainingTimeInMillis - ((int) System.currentTimeMillis() - starTimeInMillis);
        if (remaining < 0) {
            throw new TimeoutException();
        }
        return remaining;
    }
}
