package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Work on RxJava's io pool, results on the Android main thread. */
public class SchedulerProviderImpl implements SchedulerProvider {
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        // The main thread, so observers may touch views and set LiveData values directly.
        return AndroidSchedulers.mainThread();
    }
}
