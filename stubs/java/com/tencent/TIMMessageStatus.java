// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
