/*
 * A presenter contract that adds nothing beyond the result callbacks it inherits from IResult.
 */
package com.norraren.allpeoplesavemoney.base;

import com.norraren.httpmodule.basenetwork.IResult;

public interface BasePresenter  extends IResult {
}
