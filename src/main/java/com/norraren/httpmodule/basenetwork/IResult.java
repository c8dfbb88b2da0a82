/*
 * Callback pair receiving a response or error text with its RequestCode.
 */
package com.norraren.httpmodule.basenetwork;

import com.norraren.httpmodule.code.RequestCode;

public interface IResult {
    void handleResult(String data, RequestCode code);

    void handleFailure(String data, RequestCode code);
}
