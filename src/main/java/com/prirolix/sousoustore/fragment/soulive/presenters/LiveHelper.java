/*
 * Drives one video chat room for a LiveView. It enters the room (the host creates it, everyone
 * else joins), leaves it, records, moves between video member and normal member, and sends
 * commands to the room group as JSON custom messages. It also observes MessageEvent, keeps only
 * messages from others in the current room's group, and turns their text and commands into
 * LiveView calls. Room number, host id and own id are read from CurLiveInfo and MySelfInfo, so
 * those must be set before startEnterRoom. Every SDK callback checks mLiveView first, so results
 * that arrive after onDestory are dropped.
 */
package com.prirolix.sousoustore.fragment.soulive.presenters;

import android.content.Context;
import android.util.Log;

import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LiveView;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 视频聊天房间逻辑：主播（idStatus 1）创建房间、其他人加入房间；退出房间；录制；连麦上下麦；
 * 发送群命令（{"userAction":命令号,"actionParam":参数}），并把房间内收到的文字和命令分发给界面。
 */
public class LiveHelper implements Observer {

    private static final String TAG = "LiveHelper";

    // 房间内的命令号
    public static final int CMD_ENTER_LIVE = 1;
    public static final int CMD_EXIT_LIVE = 2;
    public static final int CMD_PRAISE = 3;
    public static final int CMD_HOST_LEAVE = 4;
    public static final int CMD_HOST_BACK = 5;
    /**
     * Command numbers are written as-is into "userAction" by sendGroupCmd and matched against it
     * in handleCustomMsg; both ends must use the same numbers.
     */
    public static final int CMD_MULTI_HOST_INVITE = 2049;
    public static final int CMD_MULTI_CANCEL_INTERACT = 2050;
    public static final int CMD_MULTI_JOIN = 2051;
    public static final int CMD_MULTI_REFUSE = 2052;
    public static final int CMD_MULTI_HOST_CANCELINVITE = 2057;
    public static final int CMD_FACE_SHOW = 2060;
    public static final int CMD_FACE_HIDE = 2061;

    /**
     * Role names given to the SDK when the member type changes; the host keeps the host role when
     * going up to video.
     */
    private static final String HOST_ROLE = "LiveMaster";
    private static final String VIDEO_MEMBER_ROLE = "LiveGuest";
    private static final String NORMAL_MEMBER_ROLE = "Guest";

    private Context mContext;
    private LiveView mLiveView;

    /**
     * Registers with MessageEvent at once, so the owner must call onDestory when done, or
     * MessageEvent keeps this helper and its view reachable.
     */
    public LiveHelper(Context context, LiveView liveView) {
        mContext = context;
        mLiveView = liveView;
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * The user whose idStatus is 1 is treated as host; every other value is treated as a member.
     */
    private boolean isHost() {
        return MySelfInfo.getInstance().getIdStatus() == 1;
    }

    /**
     * 进入房间：主播创建，成员加入
     */
    public void startEnterRoom() {
        ILVLiveRoomOption option = new ILVLiveRoomOption(CurLiveInfo.getHostID());
        // Failures are reported differently: a failed create goes to CreateRoomFial, and a failed
        // join goes to enterRoomComplete with false.
        if (isHost()) {
            ILVLiveManager.getInstance().createRoom(CurLiveInfo.getRoomNum(), option, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (mLiveView != null) mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), true);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e(TAG, "createRoom failed: " + module + " " + errCode + " " + errMsg);
                    if (mLiveView != null) mLiveView.CreateRoomFial();
                }
            });
        } else {
            ILVLiveManager.getInstance().joinRoom(CurLiveInfo.getRoomNum(), option, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (mLiveView != null) mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), true);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e(TAG, "joinRoom failed: " + module + " " + errCode + " " + errMsg);
                    if (mLiveView != null) mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), false);
                }
            });
        }
    }

    /**
     * 退出房间
     */
    public void startExitRoom() {
        // Both outcomes go to quiteRoomComplete with a success flag; no live info is passed, so it
        // is always null.
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) mLiveView.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLiveView != null) mLiveView.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), false, null);
            }
        });
    }

    /**
     * 上麦：打开麦克风，enableCamera 决定是否同时由 SDK 打开摄像头
     */
    public void upMemberVideo(boolean enableCamera) {
        // Failures are only logged, and the view hears only about success, with true meaning up.
        ILVLiveManager.getInstance().upToVideoMember(isHost() ? HOST_ROLE : VIDEO_MEMBER_ROLE, enableCamera, true, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) mLiveView.upMicVideoSussess(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "upToVideoMember failed: " + errCode + " " + errMsg);
            }
        });
    }

    /**
     * 下麦：回到普通成员
     */
    public void downMemberVideo() {
        ILVLiveManager.getInstance().downToNorMember(NORMAL_MEMBER_ROLE, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Here the flag means down (false), the opposite of upMemberVideo's true, whatever
                // the parameter is named.
                if (mLiveView != null) mLiveView.upMicVideoSussess(false);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "downToNorMember failed: " + errCode + " " + errMsg);
            }
        });
    }

    /**
     * 开始录制，fileName 为录制文件名
     */
    public void startRecord(String fileName) {
        ILiveRecordOption option = new ILiveRecordOption();
        option.fileName(fileName);
        ILiveRoomManager.getInstance().startRecordVideo(option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) mLiveView.startRecordCallback(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLiveView != null) mLiveView.startRecordCallback(false);
            }
        });
    }

    /**
     * 停止录制，回调录制出的文件列表（第一个文件作为 fileId）
     */
    public void stopRecord() {
        ILiveRoomManager.getInstance().stopRecordVideo(new ILiveCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> files) {
                // A null or empty list gives an empty fileId; for ["a.mp4","b.mp4"] the fileId is
                // "a.mp4".
                String fileId = files != null && files.size() > 0 ? files.get(0) : "";
                if (mLiveView != null) mLiveView.stopRecordCallback(true, files, fileId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLiveView != null) mLiveView.stopRecordCallback(false, null, "");
            }
        });
    }

    /**
     * 发送群命令；失败时把命令号交给界面
     */
    public void sendGroupCmd(final int cmd, String param) {
        // Builds {"userAction":cmd,"actionParam":param}; for example sendGroupCmd(3, "") sends
        // {"userAction":3,"actionParam":""}. A null param leaves the key out, which the receiver
        // reads as an empty string.
        JSONObject json = new JSONObject();
        try {
            json.put("userAction", cmd);
            json.put("actionParam", param);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and the view is not told.
            return;
        }
        TIMCustomElem elem = new TIMCustomElem();
        // Encoded with the default charset, the same charset update uses with new String(bytes),
        // so both ends match.
        elem.setData(json.toString().getBytes());
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        ILiveRoomManager.getInstance().sendGroupMessage(message, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "sendGroupCmd " + cmd + " failed: " + errCode + " " + errMsg);
                // Only the failing command number is handed back, so the view learns which command
                // was lost.
                if (mLiveView != null) mLiveView.isMassageOnError(cmd);
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // MessageEvent may deliver other objects; only TIMMessage is handled, and nothing is
        // handled once onDestory has cleared the view.
        if (!(data instanceof TIMMessage) || mLiveView == null) return;
        TIMMessage msg = (TIMMessage) data;
        // 只处理本房间群里别人发的消息
        if (msg.isSelf() || msg.getConversation() == null
                || msg.getConversation().getType() != TIMConversationType.Group
                || !String.valueOf(CurLiveInfo.getRoomNum()).equals(msg.getConversation().getPeer())) {
            return;
        }
        String sender = msg.getSender();
        TIMUserProfile profile = msg.getSenderProfile();
        // Display name is the nickname when the message carries a profile; otherwise it is the raw
        // sender id.
        String name = profile != null ? profile.getNickName() : sender;
        // One message can hold several elements, and each is handled in order, so a single message
        // may cause several view calls.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                String text = ((TIMTextElem) elem).getText();
                // Text containing "RecordVideo" anywhere is passed whole, unparsed, to
                // reportRecordVideo instead of being shown as chat.
                if (text != null && text.contains("RecordVideo")) {
                    mLiveView.reportRecordVideo(text);
                } else {
                    mLiveView.refreshText(text, name);
                }
            } else if (elem.getType() == TIMElemType.Custom) {
                handleCustomMsg(new String(((TIMCustomElem) elem).getData()), sender, name);
            }
        }
    }

    private void handleCustomMsg(String data, String sender, String name) {
        try {
            JSONObject json = new JSONObject(data);
            // optInt gives 0 when "userAction" is missing or not numeric, and 0 matches no case,
            // so such messages are ignored; a missing param reads as "".
            int action = json.optInt("userAction");
            String param = json.optString("actionParam");
            switch (action) {
                case CMD_ENTER_LIVE:
                    mLiveView.memberJoin(sender, name);
                    break;
                case CMD_EXIT_LIVE:
                    mLiveView.memberQuit(sender, name);
                    break;
                case CMD_PRAISE:
                    mLiveView.refreshThumbUp();
                    break;
                case CMD_HOST_LEAVE:
                    mLiveView.hostLeave(sender, name);
                    break;
                case CMD_HOST_BACK:
                    mLiveView.hostBack(sender, name);
                    break;
                case CMD_MULTI_HOST_INVITE:
                    mLiveView.showInviteDialog(sender);
                    break;
                case CMD_MULTI_JOIN:
                    mLiveView.refreshUI(sender);
                    break;
                case CMD_MULTI_REFUSE:
                    mLiveView.cancelInviteView(sender);
                    break;
                // actionParam holds the id of the member being sent down. Only that member leaves
                // video itself, while every receiver, that member included, removes that member's
                // view.
                case CMD_MULTI_CANCEL_INTERACT:
                    // 被主播要求下麦
                    if (param.equals(MySelfInfo.getInstance().getId())) {
                        downMemberVideo();
                    }
                    mLiveView.cancelMemberView(param);
                    break;
                case CMD_MULTI_HOST_CANCELINVITE:
                    mLiveView.hideInviteDialog();
                    break;
                case CMD_FACE_SHOW:
                    mLiveView.isShowFace("1");
                    break;
                case CMD_FACE_HIDE:
                    mLiveView.isShowFace("0");
                    break;
                // Unknown command numbers are ignored.
                default:
                    break;
            }
        } catch (JSONException e) {
            // Data that is not a JSON object is logged and dropped, and the remaining elements
            // still get handled.
            Log.e(TAG, "bad custom message: " + data);
        }
    }

    /**
     * Call when the room screen goes away: it stops message delivery and clears the view, so
     * pending SDK callbacks find mLiveView null and do nothing.
     */
    public void onDestory() {
        MessageEvent.getInstance().deleteObserver(this);
        mLiveView = null;
        mContext = null;
    }
}
