/*
 * Callbacks a room screen implements so that LiveHelper can report room results and incoming room
 * messages to it; LiveHelper checks for a null view before each call.
 */
package com.prirolix.sousoustore.fragment.soulive.presenters.viewinface;

import com.prirolix.sousoustore.model.LiveInfoJson;
import com.tencent.ilivesdk.data.ILivePushRes;

import java.util.List;

/**
 * 视频聊天房间界面：进出房间、房间内消息和连麦状态的回调
 */
public interface LiveView {

    /** 进入房间完成 */
    void enterRoomComplete(int id_status, boolean isSucc);

    /** 退出房间完成 */
    void quiteRoomComplete(int id_status, boolean isSucc, LiveInfoJson liveinfo);

    /** 创建房间失败 */
    void CreateRoomFial();

    /** 收到连麦邀请 */
    void showInviteDialog(String id);

    /** 主播取消了邀请 */
    void hideInviteDialog();

    /** 房间文字消息 */
    void refreshText(String text, String name);

    /** 点赞 */
    void refreshThumbUp();

    /** 某成员的画面可以显示了 */
    void refreshUI(String id);

    /** 主播显示邀请中的成员，返回是否有空位 */
    boolean showInviteView(String id);

    /** 成员拒绝了邀请 */
    void cancelInviteView(String id);

    /** 成员下麦 */
    void cancelMemberView(String id);

    /**
     * id is the sender's account, and name is the sender's nickname, or the id when the message
     * has no profile; memberJoin is called for CMD_ENTER_LIVE and memberQuit for CMD_EXIT_LIVE.
     */
    void memberJoin(String id, String name);

    void memberQuit(String id, String name);

    /**
     * Called for CMD_HOST_LEAVE and CMD_HOST_BACK with the same id and name rules.
     */
    void hostLeave(String id, String name);

    void hostBack(String id, String name);

    void pushStreamSucc(ILivePushRes pushRes);

    void stopStreamSucc();

    void startRecordCallback(boolean success);

    /**
     * fileId is the first entry of files; it is empty when the list is empty or the stop failed,
     * and files is null on failure.
     */
    void stopRecordCallback(boolean success, List<String> files, String fileId);

    /** 自己上麦/下麦完成 */
    void upMicVideoSussess(boolean isLocal);

    /** 群命令发送失败，参数为命令号 */
    void isMassageOnError(int cmd);

    /** 对方是否露脸："1" 露脸，"0" 未露脸 */
    void isShowFace(String is_show_face);

    /** 红包口令 */
    void redPacket(String phrase);

    /** 对方要求录制视频（RecordVideo^^秒数^^投诉id） */
    void reportRecordVideo(String msg);
}
