/*
 * Reply handle for one Flutter call: data on success, or code and message.
 */
package com.quavanor.bcmallchannel;

public interface Disposable {
    void success(String data);
    void error(int code, String msg);
}
