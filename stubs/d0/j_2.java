// Stand-in for androidx.swiperefreshlayout's OnRefreshListener.
package d0;

public interface j_2 {
    void b();
}
