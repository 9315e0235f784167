// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

public enum ChatMessageType {
    GAMEMESSAGE,
    PUBLICCHAT
}
