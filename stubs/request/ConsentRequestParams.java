// Stand-in for the consent service: the parameters of a consent info update.
package request;

public class ConsentRequestParams {
}
