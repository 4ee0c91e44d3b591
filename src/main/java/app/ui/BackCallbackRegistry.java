package app.ui;

import androidx.activity.z;
import androidx.fragment.app.E;

import com.qwer8qaz8.eight_air_mail.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back-press callback state: an enabled flag, the host it belongs to and the registered entries.
 */
public final class BackCallbackRegistry {
    /**
     * Copy-on-write, so iterating the entries is unaffected by changes made during the iteration.
     */
    public final CopyOnWriteArrayList callbacks;
    public Object host;
    // 0 for a MainActivity host, 1 for an E host.
    public int kind;
    public boolean enabled;
    public z backCallback;

    public BackCallbackRegistry(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * A MainActivity host starts enabled.
     */
    public BackCallbackRegistry(MainActivity host) {
        this(true);
        this.kind = 0;
        this.host = host;
    }

    /**
     * An E host starts disabled.
     */
    public BackCallbackRegistry(E host) {
        this(false);
        this.kind = 1;
        this.host = host;
    }

}
