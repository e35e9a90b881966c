/*
 * Sends a message to a player only when the send-messages config flag is true.
 */
package com.lannovio.iu.Utils;

import com.lannovio.iu.Main;

import org.bukkit.entity.Player;

public class MessageBoolean {

    public void doesSend(Player p, String message) {

        if (Main.getInstance().getConfig().getBoolean("send-messages"))
            p.sendMessage(message);

    }
}
