// Stand-in for kotlinx.coroutines' DefaultScheduler: runs each block on a background thread.
package kotlinx.coroutines.scheduling;

public final class d_2 extends h1.r_2 {
    @Override
    public void e(Runnable block) {
        // Starts a new thread per block, unlike DefaultScheduler, which reuses a shared pool of
        // worker threads.
        new Thread(block, "DefaultDispatcher-worker").start();
    }
}
