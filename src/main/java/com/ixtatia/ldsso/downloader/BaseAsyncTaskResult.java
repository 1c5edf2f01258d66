package com.ixtatia.ldsso.downloader;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\b\0\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0004B\u0013\b\u0016\u0012\n\u0010\u0005\u001a\u00060\u0006j\u0002`\u0007\u00a2\u0006\u0002\u0010\bR.\u0010\u0005\u001a\n\u0018\u00010\u0006j\u0004\u0018\u0001`\u00072\u000e\u0010\t\u001a\n\u0018\u00010\u0006j\u0004\u0018\u0001`\u0007@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR$\u0010\u0003\u001a\u0004\u0018\u00018\u00002\b\u0010\t\u001a\u0004\u0018\u00018\0@BX\u0086\u000e\u00a2\u0006\n\n\u0002\u0010\u000e\u001a\u0004\b\f\u0010\r\u00a8\u0006\u000f"}, d2 = {"Lcom/ixtatia/ldsso/downloader/BaseAsyncTaskResult;", "Result", "", "result", "(Ljava/lang/Object;)V", "error", "Ljava/lang/Exception;", "Lkotlin/Exception;", "(Ljava/lang/Exception;)V", "<set-?>", "getError", "()Ljava/lang/Exception;", "getResult", "()Ljava/lang/Object;", "Ljava/lang/Object;", "ldsso_prodRelease"})
public final class BaseAsyncTaskResult<Result> {

    private Exception error;

    private Result result;

    public final Result getResult() {
        return this.result;
    }

    public final Exception getError() {
        return this.error;
    }

    public BaseAsyncTaskResult(Result result) {
        this.result = result;
    }

    public BaseAsyncTaskResult(Exception error) {
        this.error = error;
    }
}
