package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executors the paged lists use: results on the main looper, loading in the background. */
public final class ThreadPools {
    public static final Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public static final Executor workExecutor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "paging");
        thread.setDaemon(true);
        return thread;
    });
}
