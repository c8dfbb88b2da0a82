/*
 * Same pooled client setup as HttpConnectionHelpManager, but with much longer limits. It waits up
 * to 5 s for a pooled connection, 10 s to connect and 60 s for each read. The static initializer
 * builds the parameters and a thread-safe pool once, registering http on port 80 and https on port
 * 443. getHttpClient wraps that shared pool in a new DefaultHttpClient on every call.
 * HttpConnection falls back to this class when it is given no client. Setup errors are printed and
 * can leave the fields null.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.http;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpConnectionManager {

    // 获取连接的最大等待时间
    public final static int WAIT_TIMEOUT = 5000;
    // 连接池最大连接数
    public final static int MAX_TOTAL_CONNECTIONS = 800;
    // 每个路由最大连接数
    public final static int MAX_ROUTE_CONNECTIONS = 400;
    // 连接超时时间
    public final static int CONNECT_TIMEOUT = 10000;
    // 读取超时时间
    public final static int READ_TIMEOUT = 60000;

    /**
     * Set once by the static block and passed to every client: timeouts, HTTP/1.1 and UTF-8
     * content charset.
     */
    private static HttpParams httpParams;
    /**
     * One shared pool for all clients from getHttpClient. It allows up to 800 connections, and 400
     * to any single route.
     */
    private static ClientConnectionManager connectionManager;

    static {
        try {
            // 设置连接池的超时相关参数
            httpParams = new BasicHttpParams();
            ConnManagerParams.setMaxTotalConnections(httpParams,
                    MAX_TOTAL_CONNECTIONS);
            // How long to wait for a free pooled connection. This is separate from the 10 s
            // connect and 60 s read limits set below.
            ConnManagerParams.setTimeout(httpParams, WAIT_TIMEOUT);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
                    new ConnPerRouteBean(MAX_ROUTE_CONNECTIONS));

            HttpConnectionParams
                    .setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
            // 60 s socket read timeout, which suits slow responses such as uploads or long server
            // processing.
            HttpConnectionParams.setSoTimeout(httpParams, READ_TIMEOUT);

            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));// http

            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            // https goes through the library's default SSL socket factory on port 443.
            schemeRegistry.register(new Scheme("https", sf, 443));

            connectionManager = new ThreadSafeClientConnManager(httpParams,
                    schemeRegistry);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("e==================" + e.toString());
        }

    }

    /**
     * Each call makes a new client object, but all of them draw connections from the single pool
     * above.
     */
    public static HttpClient getHttpClient() {
        return new DefaultHttpClient(connectionManager, httpParams);
    }

}
