/*
 * Holds an application provider's settings for the MSSP calls. The AP id, password and DNS name
 * are fixed by the constructor and have no setters. The protocol version, the two query URLs and
 * both timeouts can be changed afterwards. No value is checked, and the URLs stay null until they
 * are set.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

/** What an application provider needs to talk to its operator's MSSP. */
public class MSSParams {
    private String _apId;
    private String _pwd;
    private String _dnsName;
    private String _majorVersion = "1";
    private String _minorVersion = "1";
    /**
     * Null until setMsspProfileQueryUrl is called; the example sets it before asking for a profile
     * requester.
     */
    private String msspProfileQueryUrl;
    private String msspSignatureQueryUrl;
    /**
     * Counted in milliseconds, unlike msspRequestTimeout, which counts seconds. As an int field it
     * stays 0 unless it is set.
     */
    private int connectionTimeoutMs;
    private int msspRequestTimeout = 120; // seconds the MSSP waits for the user

    public MSSParams(String aApId, String aPwd, String aDnsName) {
        _apId = aApId;
        _pwd = aPwd;
        _dnsName = aDnsName;
    }

    public String get_apId() {
        return _apId;
    }

    public String get_pwd() {
        return _pwd;
    }

    public String get_dnsName() {
        return _dnsName;
    }

    public String get_majorVersion() {
        return _majorVersion;
    }

    public void set_majorVersion(String aMajorVersion) {
        _majorVersion = aMajorVersion;
    }

    public String get_minorVersion() {
        return _minorVersion;
    }

    public void set_minorVersion(String aMinorVersion) {
        _minorVersion = aMinorVersion;
    }

    public String getMsspProfileQueryUrl() {
        return msspProfileQueryUrl;
    }

    public void setMsspProfileQueryUrl(String aUrl) {
        msspProfileQueryUrl = aUrl;
    }

    public String getMsspSignatureQueryUrl() {
        return msspSignatureQueryUrl;
    }

    public void setMsspSignatureQueryUrl(String aUrl) {
        msspSignatureQueryUrl = aUrl;
    }

    public int getConnectionTimeoutMs() {
        return connectionTimeoutMs;
    }

    public void setConnectionTimeoutMs(int aTimeoutMs) {
        connectionTimeoutMs = aTimeoutMs;
    }

    public int getMsspRequestTimeout() {
        return msspRequestTimeout;
    }

    public void setMsspRequestTimeout(int aTimeout) {
        msspRequestTimeout = aTimeout;
    }
}
