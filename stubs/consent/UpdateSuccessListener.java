// Stand-in for the consent service: told when a consent info update succeeds.
package consent;

public interface UpdateSuccessListener {
    void onUpdateSuccess();
}
