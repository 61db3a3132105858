/*
 * Registers one player data attachment under the daldetix namespace that holds a CrystalData. The
 * attachment starts as an all-zero instance, is saved and loaded through CrystalData.CODEC, and is
 * copied to the new player entity when the player dies.
 */
package com.daldetix.data;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CrystalAttachments {
    private CrystalAttachments() {
    }

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "daldetix");

    /**
     * copyOnDeath carries the crystal counts over to the respawned player instead of resetting
     * them to zero.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<CrystalData>> PLAYER_CRYSTALS =
            ATTACHMENTS.register("player_crystals", () ->
                    AttachmentType.builder(CrystalData::new)
                    .serialize(CrystalData.CODEC)
                    .copyOnDeath()
                    .build()
    );
}
