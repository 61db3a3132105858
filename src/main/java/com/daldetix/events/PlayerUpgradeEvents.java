/*
 * Keeps a player's attack damage and armor in line with their stored upgrade counts. On login, and
 * whenever updatePlayerStats is called, it reads the attachment and replaces one fixed-id modifier
 * on each attribute with count times the configured value per item. Calling it after a count
 * changes, or after the config changes, applies the new total.
 */
package com.daldetix.events;

import com.daldetix.Config;
import com.daldetix.attachment.UpgradeAttachments;
import com.daldetix.data.PlayerUpgradeData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerUpgradeEvents {
    // Unique identifiers for our modifiers so they can be safely updated
    private static final ResourceLocation FURY_STONE_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "fury_stone_bonus");
    private static final ResourceLocation STALWART_GEM_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "stalwart_gem_bonus");

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        updatePlayerStats(event.getEntity());
    }

    public static void updatePlayerStats(Player player) {
        // Returns the stored data, or a fresh zero-count instance if the player has none yet.
        PlayerUpgradeData data = player.getData(UpgradeAttachments.PLAYER_UPGRADES.value());

        // --- Update Attack Damage ---
        var attackAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        // A player without this attribute is skipped rather than failing.
        if (attackAttr != null) {
            // Removing first makes repeated calls replace the bonus instead of stacking a second
            // modifier with the same id; at zero stones nothing is re-added.
            attackAttr.removeModifier(FURY_STONE_ID);
            if (data.getFuryStones() > 0) {
                // Example: 5 stones at 1.0 each add a flat +5 attack damage; a permanent modifier
                // is saved with the player.
                attackAttr.addPermanentModifier(new AttributeModifier(FURY_STONE_ID, data.getFuryStones() * Config.FURY_ATTACK_DAMAGE.get(), AttributeModifier.Operation.ADD_VALUE));
            }
        }

        // --- Update Armor ---
        var armorAttr = player.getAttribute(Attributes.ARMOR);
        if (armorAttr != null) {
            armorAttr.removeModifier(STALWART_GEM_ID);
            if (data.getStalwartGems() > 0) {
                armorAttr.addPermanentModifier(new AttributeModifier(STALWART_GEM_ID, data.getStalwartGems() * Config.STALWART_ARMOR.get(), AttributeModifier.Operation.ADD_VALUE));
            }
        }
    }
}
