package com.alnotor.common.game;

/**
 * Sends a message to a method of an object in the game.
 */
public abstract class BaseGameMessageSender {
    public abstract void sendMessage(String objName, String methodName, String message);
}
