/*
 * Sends a form-encoded POST with Apache HttpClient and returns the response body as one string. It
 * also carries a cookie from one request to the next through a static field that every instance
 * shares. The calls must come in order: construct, optionally setNameValuePairs, then InitHttpUrl,
 * then setHttpEntity, then PostandResponse. breakOff can abort the current request. A 200 reply's
 * set-cookie headers update the shared cookie, and each later InitHttpUrl attaches it.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * HTTP 连接的工具类
 */
public class HttpConnection {
    /**
     * Static, so it is shared by all instances. It holds the name=value part of the last
     * set-cookie header seen on a 200 reply and is sent as the Cookie header by each later
     * InitHttpUrl.
     */
    private static String SESSIONID;
    private HttpPost mHttpPost = null;
    /**
     * Form fields that setHttpEntity encodes into the body. setNameValuePairs replaces the whole
     * list, and may set it to null.
     */
    private List<NameValuePair> mNameValuePairs = new ArrayList<NameValuePair>();
    /**
     * May be null. In that case PostandResponse takes a client from HttpConnectionManager on first
     * use and keeps it for later calls.
     */
    HttpClient mHttpClient;

    public HttpConnection(HttpClient httpClient) {
        super();
        this.mHttpClient = httpClient;
    }

    public void setNameValuePairs(List<NameValuePair> mNameValuePairs) {
        this.mNameValuePairs = mNameValuePairs;
    }

    /**
     * Builds a fresh POST for the url, so any entity set before is dropped. It must run before
     * setHttpEntity and PostandResponse, because both use the post it creates.
     */
    public void InitHttpUrl(String url) {
        this.mHttpPost = new HttpPost(url);
        if (SESSIONID != null) {
            mHttpPost.addHeader("Cookie", SESSIONID);
        }
    }

    /**
     * Returns true only when the list is non-null and non-empty and UTF-8 encoding works. With an
     * empty or null list no body is attached and it returns false.
     */
    public boolean setHttpEntity() {
        if (this.mNameValuePairs != null && this.mNameValuePairs.size() > 0) {
            UrlEncodedFormEntity mUrlEncodedFormEntity;
            try {
                mUrlEncodedFormEntity = new UrlEncodedFormEntity(
                        mNameValuePairs, "UTF-8");
                mHttpPost.setEntity(mUrlEncodedFormEntity);

                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Does nothing if InitHttpUrl has not run yet. Exceptions from abort are only printed.
     */
    public void breakOff() {
        if (mHttpPost != null)
            try {
                mHttpPost.abort();
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * On status 200 it returns the body lines joined without their line breaks, so "a\nb" becomes
     * "ab". Any other status gives the empty string, and any exception gives null.
     */
    public String PostandResponse() {
        HttpResponse mHttpResponse = null;
        InputStream mInputStream = null;
        BufferedReader mBufferedReader;
        String str_resutl = "";

        try {
            if (mHttpClient == null) {
                mHttpClient = HttpConnectionManager.getHttpClient();
            }

            mHttpResponse = mHttpClient.execute(mHttpPost);

            if (mHttpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // Each header overwrites the shared cookie, so when there are several the last one
                // wins.
                Header[] headers = mHttpResponse.getHeaders("set-cookie");
                for (int i = 0; i < headers.length; i++) {
                    String string = headers[i].getValue();
                    // 只保留 name=value 部分
                    int end = string.indexOf(";");
                    SESSIONID = end >= 0 ? string.substring(0, end) : string;

                }
                mInputStream = mHttpResponse.getEntity().getContent();
                // No charset is given, so the reader uses the platform default charset.
                mBufferedReader = new BufferedReader(new InputStreamReader(
                        mInputStream));
                String result = "";
                while ((result = mBufferedReader.readLine()) != null) {
                    str_resutl += result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("eeeeeeeeeeeeee--------------------------" + e.toString());
            if (e instanceof HttpHostConnectException) {
                System.out.println("HttpHostConnectException-----------------------------");
            } else if (e instanceof ConnectTimeoutException) {
                System.out.println("ConnectTimeoutException-----------------------------");
            } else if (e instanceof SocketTimeoutException) {
                System.out.println("SocketTimeoutException-----------------------------");
            }
            return null;
        } finally {

            // Runs on both the success and the exception path. Closing the stream is enough, since
            // the reader only wraps it.
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str_resutl;
    }

}
