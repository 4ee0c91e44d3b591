// Stand-in for kotlinx.coroutines.android's HandlerDispatcher: posts each block to Android's main looper.
package i1;

import android.os.Handler;
import android.os.Looper;

public class c extends h1.r_2 {
    @Override
    public void e(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }
}
