// Stand-in for the NoInternetDialog library (am.appwise.components.ni), which no registry here
// serves: only the members this app calls.
package am.appwise.components.ni;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
