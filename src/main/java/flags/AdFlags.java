package flags;

/**
 * App-wide ad flags.
 */
public final class AdFlags {
    /**
     * False until the consent info update is answered.
     */
    public static boolean adsReady = false;
}
