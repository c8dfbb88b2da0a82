package com.norraren.httpmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.norraren.httpmodule.utils.JingXiaoXiDES3;

import org.junit.Test;

/** The request encoding (DES3 + Base64) that the requests carry and the backend stand-in reads. */
public class RequestEncodingTest {

    @Test
    public void des3TextComesBackWhole() throws Exception {
        String plain = "13800138000|1765757000 搜搜";
        String sent = JingXiaoXiDES3.encode(plain);
        assertNotEquals(plain, sent);
        assertEquals(plain, JingXiaoXiDES3.decode(sent));
    }
}
