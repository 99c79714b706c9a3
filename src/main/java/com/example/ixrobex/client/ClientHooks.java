/*
 * Shows a new CaseScreen built from the packet's position and strip, replacing whatever screen the
 * client had open.
 */
package com.example.ixrobex.client;

import com.example.ixrobex.network.OpenCasePacket;

import net.minecraft.client.Minecraft;

/**
 * Client-only entry points reached from packet handlers.
 */
public final class ClientHooks {

    private ClientHooks() {}

    public static void openCase(OpenCasePacket msg) {
        Minecraft.m_91087_().m_91152_(new CaseScreen(msg.pos(), msg.strip()));
    }
}
