/*
 * Wraps a raw SDK message in the matching Message subclass, choosing by the type of its first
 * element. It returns null for a null message, an element-less message or an unhandled type.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import com.tencent.TIMMessage;

/**
 * 消息工厂：按第一个元素的类型包装成对应的消息，不认识的类型返回 null
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        // Empty input yields null, the same as an unknown type, so callers must null-check the
        // result.
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        // Only the first element decides the class, and Text and Face both map to TextMessage.
        // Example: a message whose first element is Image and second is Text becomes an
        // ImageMessage.
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
