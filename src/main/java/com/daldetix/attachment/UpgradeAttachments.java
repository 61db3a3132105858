/*
 * Registers, under the daldetix namespace, an attachment type whose default is a fresh
 * PlayerUpgradeData with zero counts, saved through that class's codec so the counts persist with
 * the holder.
 */
package com.daldetix.attachment;

import com.daldetix.data.PlayerUpgradeData;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class UpgradeAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "daldetix");

    /**
     * Code that reads this type gets the default instance when nothing is stored yet.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerUpgradeData>> PLAYER_UPGRADES =
            ATTACHMENTS.register("player_upgrades", () ->
                    AttachmentType.builder(() -> new PlayerUpgradeData())
                            .serialize(PlayerUpgradeData.CODEC)
                            .build());
}
