// Stand-in for the consent service: hands out the core's consent info.
package consent;

public class ConsentInfoProvider {
    private final ConsentInfo info;

    ConsentInfoProvider(ConsentCore core) {
        info = new ConsentInfo(core);
    }

    public ConsentInfo get() {
        return info;
    }
}
