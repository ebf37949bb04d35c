/*
 * A Runnable that, when run, hands the stored list and count to the stored listener and then makes
 * its no-argument call, in that order.
 */
package unnamed;

import java.util.LinkedList;

public final class DeferredAdDispatch implements Runnable {
    final com.google.ads.c adController;
    private final com.google.ads.d adListener;
    /**
     * Held by reference, not copied, so any changes made to the list before run() executes are
     * what the listener receives.
     */
    private final LinkedList pending;
    private final int count;

    public DeferredAdDispatch(com.google.ads.c adController, com.google.ads.d adListener, LinkedList pending, int count) {
        this.adController = adController;
        this.adListener = adListener;
        this.pending = pending;
        this.count = count;
    }

    @Override
    public final void run() {
        this.adListener.a(this.pending);
        this.adListener.a(this.count);
        this.adListener.q();
    }
}
