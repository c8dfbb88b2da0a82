// Stand-in for the Aliyun OSS SDK (not served by any registry): only the members this app calls.
package com.alibaba.sdk.android.oss.model;

/** Result of a finished upload. */
public class PutObjectResult {
}
