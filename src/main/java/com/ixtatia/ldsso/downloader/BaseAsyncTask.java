package com.ixtatia.ldsso.downloader;

import android.os.AsyncTask;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0011\n\u0002\b\t\b \u0018\0 \u001a*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u0002*\u0004\b\u0002\u0010\u00032\u001a\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00030\u00050\u0004:\u0001\u001aB3\u0012\u0014\u0010\u0006\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00018\u0002\u0012\u0004\u0012\u00020\b0\u0007\u0012\u0016\u0010\t\u001a\u0012\u0012\b\u0012\u00060\nj\u0002`\u000b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\u0002\u0010\fJ'\u0010\u0010\u001a\b\u0012\u0004\u0012\u00028\u00020\u00052\u0012\u0010\u0011\u001a\n\u0012\u0006\b\u0001\u0012\u00028\u00000\u0012\"\u00028\0H\u0014\u00a2\u0006\u0002\u0010\u0013J!\u0010\u0014\u001a\u00028\u00022\u0012\u0010\u0015\u001a\n\u0012\u0006\b\u0001\u0012\u00028\u00000\u0012\"\u00028\0H$\u00a2\u0006\u0002\u0010\u0016J\b\u0010\u0017\u001a\u00020\bH\u0014J\u0016\u0010\u0018\u001a\u00020\b2\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00028\u00020\u0005H\u0014R!\u0010\t\u001a\u0012\u0012\b\u0012\u00060\nj\u0002`\u000b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u001f\u0010\u0006\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00018\u0002\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u000e\u00a8\u0006\u001b"}, d2 = {"Lcom/ixtatia/ldsso/downloader/BaseAsyncTask;", "Params", "Progress", "Result", "Landroid/os/AsyncTask;", "Lcom/ixtatia/ldsso/downloader/BaseAsyncTaskResult;", "onSuccess", "Lkotlin/Function1;", "", "onError", "Ljava/lang/Exception;", "Lkotlin/Exception;", "(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", "getOnError", "()Lkotlin/jvm/functions/Function1;", "getOnSuccess", "doInBackground", "p", "", "([Ljava/lang/Object;)Lcom/ixtatia/ldsso/downloader/BaseAsyncTaskResult;", "doInBackgroundWithExceptionHandling", "params", "([Ljava/lang/Object;)Ljava/lang/Object;", "onCancelled", "onPostExecute", "result", "Companion", "ldsso_prodRelease"})
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, BaseAsyncTaskResult<Result>> {
    private static final int CORE_POOL_SIZE;
    private static final long KEEP_ALIVE_SECONDS = 30;
    private static final int MAXIMUM_POOL_SIZE;
    private static final LinkedBlockingQueue<Runnable> sPoolWorkQueue;
    private static final ThreadFactory sThreadFactory;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final Companion Companion = new Companion(null);

    private static final ThreadPoolExecutor BASE_THREADPOOL_EXECUTOR;

    private final Function1<Exception, Unit> onError;

    private final Function1<Result, Unit> onSuccess;

    public final Function1<Exception, Unit> getOnError() {
        return this.onError;
    }

    public final Function1<Result, Unit> getOnSuccess() {
        return this.onSuccess;
    }

    public BaseAsyncTask(Function1<? super Result, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        this.onSuccess = (Function1<Result, Unit>) onSuccess;
        this.onError = (Function1<Exception, Unit>) onError;
    }

    protected abstract Result doInBackgroundWithExceptionHandling(Params... paramsArr) throws Exception;

    @Override // android.os.AsyncTask
    protected BaseAsyncTaskResult<Result> doInBackground(Params... p) {
        BaseAsyncTaskResult baseAsyncTaskResult;
        try {
            baseAsyncTaskResult = new BaseAsyncTaskResult(doInBackgroundWithExceptionHandling(Arrays.copyOf(p, p.length)));
        } catch (Exception e) {
            baseAsyncTaskResult = new BaseAsyncTaskResult(e);
        }
        return baseAsyncTaskResult;
    }

    @Override // android.os.AsyncTask
    protected void onCancelled() {
        super.onCancelled();
        InterruptedException exception = new InterruptedException();
        this.onError.invoke(exception);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(BaseAsyncTaskResult<Result> result) {
        super.onPostExecute(result);
        Exception error = result.getError();
        if (error != null) {
            this.onError.invoke(error);
        } else {
            this.onSuccess.invoke(result.getResult());
        }
    }

    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\u00005\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\b\u0003*\u0001\u0013\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082T\u00a2\u0006\u0002\n\0R\u0011\u0010\f\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0014\u00a8\u0006\u0015"}, d2 = {"Lcom/ixtatia/ldsso/downloader/BaseAsyncTask$Companion;", "", "()V", "BASE_THREADPOOL_EXECUTOR", "Ljava/util/concurrent/ThreadPoolExecutor;", "getBASE_THREADPOOL_EXECUTOR", "()Ljava/util/concurrent/ThreadPoolExecutor;", "CORE_POOL_SIZE", "", "CPU_COUNT", "KEEP_ALIVE_SECONDS", "", "MAXIMUM_POOL_SIZE", "getMAXIMUM_POOL_SIZE", "()I", "sPoolWorkQueue", "Ljava/util/concurrent/LinkedBlockingQueue;", "Ljava/lang/Runnable;", "sThreadFactory", "com/ixtatia/ldsso/downloader/BaseAsyncTask$Companion$sThreadFactory$1", "Lcom/ixtatia/ldsso/downloader/BaseAsyncTask$Companion$sThreadFactory$1;", "ldsso_prodRelease"})
    public static final class Companion {
        public final int getMAXIMUM_POOL_SIZE() {
            return BaseAsyncTask.MAXIMUM_POOL_SIZE;
        }

        public final ThreadPoolExecutor getBASE_THREADPOOL_EXECUTOR() {
            return BaseAsyncTask.BASE_THREADPOOL_EXECUTOR;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        int max = Math.max(2, Math.min(CPU_COUNT - 1, 4));
        CORE_POOL_SIZE = max;
        MAXIMUM_POOL_SIZE = (CPU_COUNT * 2) + 1;
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override // java.util.concurrent.ThreadFactory
            public final Thread newThread(Runnable r) {
                return new Thread(r, "AsyncTask #" + this.mCount.getAndIncrement());
            }
        };
        sThreadFactory = threadFactory;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        sPoolWorkQueue = linkedBlockingQueue;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(max, MAXIMUM_POOL_SIZE, 30L, timeUnit, linkedBlockingQueue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        BASE_THREADPOOL_EXECUTOR = threadPoolExecutor;
    }
}
