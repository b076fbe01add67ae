/*
 * Delivers each message through UnityPlayer.UnitySendMessage, which calls the named method on the
 * named game object with the message string as its one argument.
 */
package com.alnotor.game;

import com.alnotor.common.game.BaseGameMessageSender;
import com.unity3d.player.UnityPlayer;

/**
 * Sends game messages to the Unity engine.
 */
public class UnityGameMessageSender extends BaseGameMessageSender {
    public static UnityGameMessageSender instance = new UnityGameMessageSender();

    @Override
    public void sendMessage(String objName, String methodName, String message) {
        UnityPlayer.UnitySendMessage(objName, methodName, message);
    }
}
