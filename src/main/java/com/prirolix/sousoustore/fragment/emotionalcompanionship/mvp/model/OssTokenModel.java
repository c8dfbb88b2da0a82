/*
 * Holds four credential strings that are set only through the constructor. There are no setters,
 * so replacing them needs a new instance.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

/**
 * Temporary STS credentials for uploading to OSS, as returned by the token request.
 */
public class OssTokenModel {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Expiration is kept as text, and nothing here parses it or checks whether the credentials
     * have lapsed.
     */
    private String Expiration;

    public OssTokenModel(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        AccessKeyId = accessKeyId;
        AccessKeySecret = accessKeySecret;
        SecurityToken = securityToken;
        Expiration = expiration;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }
}
