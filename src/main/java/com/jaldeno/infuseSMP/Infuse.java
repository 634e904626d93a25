package com.jaldeno.infuseSMP;

import com.jaldeno.infuseSMP.Commands.ActionBarUpdater;
import com.jaldeno.infuseSMP.Particles.Particles;
import com.jaldeno.infuseSMP.Placeholders.InfusePlaceholders;
import com.jaldeno.infuseSMP.Trust.TrustManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Infuse extends JavaPlugin {

    private static Infuse instance;
    private FileConfiguration messages;
    private TrustManager trustManager;

    public static Infuse getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        // The static maps of ActionBarUpdater, Particles and InfusePlaceholders read the messages
        // when each class is first loaded, so the messages are loaded before any of them.
        saveDefaultConfig();
        File messagesFile = new File(getDataFolder(), "messages.yml");
        if (!messagesFile.exists()) {
            saveResource("messages.yml", false);
        }
        messages = YamlConfiguration.loadConfiguration(messagesFile);

        trustManager = new TrustManager(getDataFolder());

        // The action bar is refreshed once a second.
        new ActionBarUpdater(this).runTaskTimer(this, 0L, 20L);
        new Particles().startTask();

        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new InfusePlaceholders(this).register();
        }
    }

    public FileConfiguration getMessages() {
        return messages;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }
}
