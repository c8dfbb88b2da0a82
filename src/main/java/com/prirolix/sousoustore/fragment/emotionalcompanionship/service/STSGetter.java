/*
 * Gives the OSS SDK temporary STS credentials, copied once from an OssTokenModel at construction;
 * later changes to that model are not seen.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.service;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.OssTokenModel;

public class STSGetter extends OSSFederationCredentialProvider {
    String ak;
    String sk;
    String token;
    String expiration;




    public STSGetter(OssTokenModel tokeBena) {
        ak = tokeBena.getAccessKeyId();
        sk = tokeBena.getAccessKeySecret();
        token = tokeBena.getSecurityToken();
        expiration = tokeBena.getExpiration();
    }


    @Override
    public OSSFederationToken getFederationToken() {
        // Each call wraps the same four stored values in a new token, so fresh credentials need a
        // new instance.
        OSSFederationToken mToken = new OSSFederationToken(ak, sk, token, expiration);

        return mToken;

    }

}
