package com.jaldeno.infuseSMP;

import com.jaldeno.infuseSMP.Managers.EffectManager;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Starts PlaceholderAPI's stand-in and the plug-in in a new stand-in server before each test. */
public abstract class PluginTestBase {

    @TempDir
    protected File serverFolder;
    protected StandInServer server;
    protected Infuse plugin;
    protected final EffectManager effects = new EffectManager();

    @BeforeEach
    void startServer() {
        server = new StandInServer(serverFolder);
        server.loadPlugin("PlaceholderAPI");
        plugin = (Infuse) server.loadPlugin("InfuseSMP");
    }
}
