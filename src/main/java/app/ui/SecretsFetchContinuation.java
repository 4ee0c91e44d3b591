/*
 * Runs a Doppler secrets fetch as a coroutine body and reports the boolean outcome through a
 * callback. The state-machine step calls DopplerManager.fetchSecretsFromDoppler directly, then
 * launches a SecretsFetchedAction on a fresh scope built from kotlinx.coroutines.internal.l_2.a.
 * The callback therefore runs in that scope, not in this coroutine's context.
 */
package app.ui;

import Y0.l_2;
import Y0.p_2;

import com.qwer8qaz8.eight_air_mail.DopplerManager;

import h1.H_2;
import h1.k_2;
import h1.m_2;
import h1.o_2;

// Fetches the secrets from Doppler, then passes the result to the callback in a new coroutine scope.
public final class SecretsFetchContinuation extends T0.e_2 implements p_2 {
    public final DopplerManager dopplerManager;
    public final String secretName;
    public final l_2 callback;

    public SecretsFetchContinuation(DopplerManager dopplerManager, String secretName,
        l_2 callback, R0.d_2 $completion) {
        super($completion);
        this.dopplerManager = dopplerManager;
        this.secretName = secretName;
        this.callback = callback;
    }

    @Override
    public final R0.d_2 a(Object obj, R0.d_2 completion) {
        // A fresh instance is bound to the given completion, and the fields are copied over.
        SecretsFetchContinuation continuation = new SecretsFetchContinuation(this.dopplerManager, this.secretName, this.callback, completion);
        return continuation;
    }

    @Override // Y0.p_2
    public final Object d(Object obj, Object obj2) {
        // Creates the bound instance, then starts it immediately with the Unit value.
        Object obj3 = a((m_2) obj, (R0.d_2) obj2);
        P0.h unitInstance = P0.h.c;
        ((SecretsFetchContinuation) obj3).e(unitInstance);
        return unitInstance;
    }

    @Override
    public final Object e(Object obj) {
        P0.a_2.K(obj);
        // The fetch runs synchronously on whatever thread executes this step; there is no
        // suspension point.
        boolean fetchedSecrets = this.dopplerManager.fetchSecretsFromDoppler(this.secretName);
        i1.c dispatcher = kotlinx.coroutines.internal.l_2.a;
        // A job is added only when the dispatcher's context has none.
        kotlinx.coroutines.internal.d_2 scope = new kotlinx.coroutines.internal.d_2(
                dispatcher.d(k_2.b) == null ? P0.a_2.A(dispatcher, new H_2(null)) : dispatcher);
        SecretsFetchedAction action = new SecretsFetchedAction(this.callback, fetchedSecrets, null);
        // Launches the callback action and returns at once without waiting for it.
        o_2.d(scope, action);
        return P0.h.c;
    }
}
