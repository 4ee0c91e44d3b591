// Stand-in for kotlin.coroutines' SuspendLambda: a creates it for a completion, e runs its body.
package T0;

public abstract class e_2 implements R0.d_2 {
    public final R0.d_2 completion;

    public e_2(R0.d_2 completion) {
        this.completion = completion;
    }

    public abstract R0.d_2 a(Object value, R0.d_2 completion);

    public abstract Object e(Object result);
}
