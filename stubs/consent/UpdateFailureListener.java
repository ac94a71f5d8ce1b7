// Stand-in for the consent service: told when a consent info update fails.
package consent;

public interface UpdateFailureListener {
    void onUpdateFailure(String error);
}
