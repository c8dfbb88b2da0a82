/*
 * Listens for UDP packets on a fixed port in a background thread and reports them to a
 * caller-supplied Handler. StartListen takes a Wi-Fi multicast lock and spawns the thread;
 * listen() binds the socket, then loops on blocking receive, keeping only packets of at least 28
 * bytes whose first byte is 1, and turns each into a Bundle message. StopListen clears the shared
 * isRun flag and closes the socket, which unblocks receive and ends the loop. setCallBack should
 * come before StartListen, because packets that arrive while the Handler is null are dropped.
 */
package com.prirolix.sousoustore.kjb_second.presenters;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * 监听设备配网成功后在局域网内广播的 UDP 包。
 * 收到有效包时发 what=2 的消息，Bundle 中含 contactId（设备号）、frag、ip、type、subType；
 * 端口绑定失败时发 what=1。
 */
public class UDPHelper {
    public static final int HANDLER_MESSAGE_BIND_ERROR = 1;
    public static final int HANDLER_MESSAGE_RECEIVE_MSG = 2;

    /**
     * Holds the application Context rather than the caller's, so a long-lived listener doesn't
     * keep an Activity alive.
     */
    private final Context context;
    private final int port;
    private Handler mHandler;
    private DatagramSocket datagramSocket;
    private WifiManager.MulticastLock lock;
    /**
     * Volatile because the caller's thread writes it in StartListen/StopListen while the listener
     * thread reads it each loop.
     */
    private volatile boolean isRun;

    public UDPHelper(Context context, int port) {
        this.context = context.getApplicationContext();
        this.port = port;
    }

    public void setCallBack(Handler handler) {
        this.mHandler = handler;
    }

    public void StartListen() {
        if (isRun) {
            return;
        }
        // Set before the thread starts, so a second StartListen call returns at once instead of
        // starting a second listener on the same port.
        isRun = true;
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager != null) {
            // The MulticastLock lets the Wi-Fi stack pass multicast traffic up to the app; close()
            // releases it.
            lock = manager.createMulticastLock("UDPHelper");
            lock.acquire();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                listen();
            }
        }).start();
    }

    private void listen() {
        // One buffer is reused for every packet; this is fine because each packet's fields are
        // copied into the Bundle before the next receive overwrites it.
        byte[] buffer = new byte[1024];
        try {
            datagramSocket = new DatagramSocket(port);
            datagramSocket.setBroadcast(true);
        } catch (SocketException e) {
            e.printStackTrace();
            // Clearing isRun after a failed bind lets a later StartListen try again instead of
            // returning early.
            isRun = false;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(HANDLER_MESSAGE_BIND_ERROR);
            }
            return;
        }
        while (isRun) {
            // A fresh packet object each pass resets the receive length to the full 1024 bytes;
            // bytes past 1024 are cut off.
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                // receive blocks until data arrives; when StopListen closes the socket it throws,
                // and the break leads to close().
                datagramSocket.receive(packet);
            } catch (Exception e) {
                break;
            }
            byte[] data = packet.getData();
            int length = packet.getLength();
            // Reading offsets 16 to 19 and 24 to 27 needs 28 bytes, so shorter packets and those
            // whose first byte isn't 1 are skipped silently.
            if (length < 28 || data[0] != 1) {
                continue;
            }
            Bundle bundle = new Bundle();
            // Both numbers are read little-endian and sent as decimal text, e.g. bytes 0x39 0x30
            // 0x00 0x00 at offset 16 give contactId "12345".
            bundle.putString("contactId", String.valueOf(bytesToInt(data, 16)));
            bundle.putString("frag", String.valueOf(bytesToInt(data, 24)));
            bundle.putString("ip", packet.getAddress().getHostAddress());
            // type and subType are optional trailing bytes; a packet of 80 bytes or fewer gives 0
            // for both, and one of exactly 81 gives only type.
            bundle.putInt("type", length > 80 ? data[80] : 0);
            bundle.putInt("subType", length > 81 ? data[81] : 0);
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage(HANDLER_MESSAGE_RECEIVE_MSG);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
        // Runs when the loop ends because isRun was cleared or receive failed; a second close
        // after StopListen does nothing.
        close();
    }

    /** 小端 4 字节整数 */
    private static int bytesToInt(byte[] src, int offset) {
        // Masking each byte with 0xFF stops sign extension; without it a byte such as 0x80 would
        // fill the high bits with ones.
        return (src[offset] & 0xFF) | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16) | ((src[offset + 3] & 0xFF) << 24);
    }

    public void StopListen() {
        // Clearing the flag before closing means the listener sees isRun false on its next check
        // and does not wait for another packet.
        isRun = false;
        close();
    }

    /**
     * Synchronized because both the caller's thread and the listener thread may close; nulling the
     * socket and checking isHeld make a repeat call a no-op.
     */
    private synchronized void close() {
        if (datagramSocket != null) {
            datagramSocket.close();
            datagramSocket = null;
        }
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
