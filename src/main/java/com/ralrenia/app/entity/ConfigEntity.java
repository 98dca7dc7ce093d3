/*
 * Holds a request id, an assumed-role user and a credentials object under capitalized field names.
 * The setters assign without this. because their lowercase parameter names do not shadow the
 * fields.
 */
package com.ralrenia.app.entity;

public class ConfigEntity {
    private String RequestId;
    private AssumedRoleUserEntity AssumedRoleUser;
    private CredentialsEntity Credentials;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public AssumedRoleUserEntity getAssumedRoleUser() {
        return AssumedRoleUser;
    }

    public void setAssumedRoleUser(AssumedRoleUserEntity assumedRoleUser) {
        AssumedRoleUser = assumedRoleUser;
    }

    public CredentialsEntity getCredentials() {
        return Credentials;
    }

    public void setCredentials(CredentialsEntity credentials) {
        Credentials = credentials;
    }

}
