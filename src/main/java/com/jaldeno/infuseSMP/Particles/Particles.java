/*
 * Draws a coloured particle aura around every online player for each effect they hold in effect
 * slots "1" and "2", refreshed every 19 ticks. A static table built from the plugin's message file
 * turns each effect's display name, with colour codes removed, into a numeric ability id.
 * startTask schedules the repeating loop, which hands each player to applyParticlesForHack once
 * per slot. That method looks the player's stored effect name up in the table and picks a colour
 * and particle style by id, falling back to spawnDragon for two of the ids.
 */
package com.jaldeno.infuseSMP.Particles;

import com.jaldeno.infuseSMP.Infuse;
import com.jaldeno.infuseSMP.Managers.EffectManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Particles {

    /**
     * Each Particles instance creates its own EffectManager, and every slot lookup in
     * applyParticlesForHack goes through it.
     */
    private final EffectManager hackManager = new EffectManager();

    // Maps the color-stripped effect display name to its ability id
    private static final Map<String, Integer> effectToAbilityMap = new HashMap<>();
    static {
        // The table is filled when the class is loaded, so the plugin instance and its messages
        // must already be available by then. Keys are stripped of colour codes so that a name such
        // as "§aEmerald Effect" and its plain form both match "Emerald Effect". If two config
        // entries strip to the same text, the later put overwrites the earlier id. Plain and
        // augmented variants get separate ids, for example emerald is 0 and aug_emerald is 1.
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("emerald.effect_name", "§aEmerald Effect")), 0);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("haste.effect_name", "§6Haste Effect")), 8);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("heart.effect_name", "§cHeart Effect")), 10);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "§bAugmented Frost Effect")), 7);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "§fAugmented Feather Effect")), 3);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thunder.effect_name", "§eThunder Effect")), 22);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("speed.effect_name", "§bSpeed Effect")), 19);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "§eAugmented Regeneration Effect")), 17);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "§9Augmented Ocean Effect")), 15);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "§aAugmented Emerald Effect")), 1);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("fire.effect_name", "§6Fire Effect")), 4);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("frost.effect_name", "§bFrost Effect")), 6);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "§eAugmented Thunder Effect")), 23);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "§6Augmented Haste Effect")), 9);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "§bAugmented Speed Effect")), 18);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "§6Augmented Fire Effect")), 5);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ocean.effect_name", "§9Ocean Effect")), 14);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "§cAugmented Heart Effect")), 11);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "§4Augmented Strength Effect")), 21);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("feather.effect_name", "§fFeather Effect")), 2);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("regen.effect_name", "§eRegeneration Effect")), 16);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("strength.effect_name", "§4Strength Effect")), 20);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ender.effect_name", "§5Ender Effect")), 24);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("apohpis.effect_name", "§5Apohpis Effect")), 25);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "§5Augmented Ender Effect")), 26);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "§5Augmented Apohpis Effect")), 27);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thief.effect_name", "§4Thief Effect")), 28);
        effectToAbilityMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "§4Augmented Thief Effect")), 29);
    }

    /**
     * Repeats every 19 ticks, starting 1 tick after scheduling. It runs on the global region
     * scheduler, so the loop reaches every online player from a single task; each player's
     * bursts go to that player's own scheduler, which runs them on the next tick on the thread of
     * the region that owns the player, where its location and world may be used.
     */
    public void startTask() {
        // Passing null as the third argument to the player's scheduler means no fallback runs if
        // the player leaves before the queued task fires; the burst is simply dropped.
        Bukkit.getGlobalRegionScheduler().runAtFixedRate(Infuse.getInstance(), task -> {
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.getScheduler().run(Infuse.getInstance(), playerTask -> {
                    applyParticlesForHack(player, "1");
                    applyParticlesForHack(player, "2");
                }, null);
            }
        }, 1L, 19L);
    }

    /**
     * Gets the effect name stored for this player and slot, strips its colour codes so it matches
     * the table keys, and resolves it to an ability id. A null name or a name missing from the
     * table ends the call with nothing drawn. For example, a stored "§6Fire Effect" becomes "Fire
     * Effect", then id 4, then spawnEffect2 with RGB (252, 120, 3).
     */
    private void applyParticlesForHack(Player player, String slot) {
        String hackName = hackManager.getEffect(player.getUniqueId(), slot);
        if (hackName == null) return;

        String strippedHackName = ChatColor.stripColor(hackName);
        Integer abilityId = effectToAbilityMap.get(strippedHackName);
        if (abilityId == null) {
            return; // Unknown hack, skip particle effects
        }

        // Each plain effect and its augmented variant share one colour. The plain id goes to
        // spawnEffect2 and the augmented id to spawnAugmented, so id 6 (frost) and id 7 (augmented
        // frost) both use (0, 255, 255) but in a different style.
        switch (abilityId) {
            case 0 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.GREEN);
            case 2 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(190, 163, 202));
            case 4 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(252, 120, 3));
            case 6 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(0, 255, 255));
            case 20 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(139, 0, 0));
            case 25 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(69, 3, 62));
            case 8 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(185, 108, 0));
            case 10 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(252, 0, 70));
            case 16 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(255, 3, 239));
            case 19 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(209, 164, 75));
            case 14 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(0, 90, 252));
            case 22 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(252, 237, 0));
            // The two ender ids, 24 and 26, take no colour and both draw the same portal burst, so
            // plain and augmented ender look alike.
            case 24 -> spawnDragon(player);
            case 1 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.GREEN);
            case 3 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(190, 163, 202));
            case 5 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(252, 120, 3));
            case 7 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(0, 255, 255));
            case 21 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(139, 0, 0));
            case 27 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(69, 3, 62));
            case 9 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(185, 108, 0));
            case 11 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(252, 0, 70));
            case 17 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(255, 3, 239));
            case 18 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(209, 164, 75));
            case 15 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(0, 90, 252));
            case 23 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(252, 237, 0));
            case 26 -> spawnDragon(player);
            case 28 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnEffect2(player, Color.fromRGB(255, 0, 0));
            case 29 -> com.jaldeno.infuseSMP.Infuses.Particles.spawnAugmented(player, Color.fromRGB(255, 0, 0));
            default -> {}
        }
    }

    /**
     * Public and static, so other code can call it without an instance.
     */
    public static void spawnDragon(Player player) {
            // Spawns 32 REVERSE_PORTAL particles one block above the player's feet, spread 0.3
            // blocks on x and z and 0.5 on y, with an extra value of 0. The offset is applied to
            // the copy that getLocation returns.
            player.getWorld().spawnParticle(Particle.REVERSE_PORTAL, player.getLocation().add(0, 1, 0), 32, 0.3, 0.5, 0.3, 0);
    }
}
