/*
 * Coroutine body that delivers the fetch outcome to a one-argument callback. It is created with a
 * null completion, rebound through a(), and then run once by e().
 */
package app.ui;

import Y0.l_2;
import Y0.p_2;

import h1.m_2;

// Launched from SecretsFetchContinuation to hand the fetch result to the callback.
public final class SecretsFetchedAction extends T0.e_2 implements p_2 {
    public final l_2 callback;
    public final boolean secretsFound;

    public SecretsFetchedAction(l_2 callback, boolean secretsFound, R0.d_2 $completion) {
        super($completion);
        this.callback = callback;
        this.secretsFound = secretsFound;
    }

    @Override
    public final R0.d_2 a(Object obj, R0.d_2 completion) {
        // Creates a fresh instance that keeps the callback and flag and is bound to the new
        // completion.
        SecretsFetchedAction action = new SecretsFetchedAction(this.callback, this.secretsFound, completion);
        return action;
    }

    @Override // Y0.p_2
    public final Object d(Object obj, Object obj2) {
        Object obj3 = a((m_2) obj, (R0.d_2) obj2);
        P0.h unitInstance = P0.h.c;
        ((SecretsFetchedAction) obj3).e(unitInstance);
        return unitInstance;
    }

    @Override
    public final Object e(Object obj) {
        P0.a_2.K(obj);
        l_2 callback = this.callback;
        // A null callback drops the result silently.
        if (callback != null) {
            // The boolean is boxed because h takes an Object.
            callback.h(this.secretsFound);
        }
        return P0.h.c;
    }
}
