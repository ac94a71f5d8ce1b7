// Stand-in for the consent service: the consent info, with its update flag guarded by lock.
package consent;

public class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentCore core;

    ConsentInfo(ConsentCore core) {
        this.core = core;
    }
}
