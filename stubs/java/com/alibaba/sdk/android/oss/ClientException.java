// Stand-in for the Aliyun OSS SDK (not served by any registry): only the members this app calls.
package com.alibaba.sdk.android.oss;

/** A local (client side) failure. */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
