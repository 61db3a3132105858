/*
 * Undoes a player's stored crystal upgrades when the item is used on the server. Every positive
 * count in the player's CrystalData attachment is handed back as item stacks, the attribute
 * modifiers of seven crystal types are removed by id, the counts are reset and ManaIntegration is
 * refreshed. Outside creative mode, each use costs one durability point. The refund must read the
 * counts before data.reset(), or it would hand back nothing.
 */
package com.daldetix.items;

import com.daldetix.data.CrystalAttachments;
import com.daldetix.data.CrystalData;
import com.daldetix.integration.ManaIntegration;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredItem;

public class VoidOnyxItem extends Item {
    /**
     * These ids have to equal the modifier ids used when the crystal bonuses were added, because
     * removeModifier matches by ResourceLocation. If a path differs, that bonus stays on the
     * player after the reset.
     */
    private static final ResourceLocation HEART_RUBY_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "heart_ruby");
    private static final ResourceLocation TEMPO_AMBER_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "tempo_amber");
    private static final ResourceLocation FURY_TOPAZ_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "fury_topaz");
    private static final ResourceLocation STALWART_EMERALD_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "stalwart_emerald");
    private static final ResourceLocation AEGIS_AMETHYST_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "aegis_amethyst");
    private static final ResourceLocation FORTUNATE_MORGANITE_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "fortunate_morganite");
    private static final ResourceLocation SWIFTNESS_DIAMOND_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "swiftness_diamond");

    public VoidOnyxItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * On the client the method only returns sidedSuccess, which reports success there so the hand
     * swings. On the server it reports a consumed interaction.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // All state changes run only on the logical server, so the client never changes inventory,
        // attributes or attachment data on its own.
        if (!level.isClientSide) {
            CrystalData data = player.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
            giveCrystal(player, ModItems.HEART_RUBY, data.getHeartRuby());
            giveCrystal(player, ModItems.TEMPO_AMBER, data.getTempoAmber());
            giveCrystal(player, ModItems.FURY_TOPAZ, data.getFuryTopaz());
            giveCrystal(player, ModItems.STALWART_EMERALD, data.getStalwartEmerald());
            giveCrystal(player, ModItems.MYSTIC_AQUAMARINE, data.getMysticAquamarine());
            giveCrystal(player, ModItems.ARCANE_SAPPHIRE, data.getArcaneSapphire());
            giveCrystal(player, ModItems.AEGIS_AMETHYST, data.getAegisAmethyst());
            giveCrystal(player, ModItems.FORTUNATE_MORGANITE, data.getFortunateMorganite());
            giveCrystal(player, ModItems.SWIFTNESS_DIAMOND, data.getSwiftnessDiamond());

            removeModifier(player, Attributes.MAX_HEALTH, HEART_RUBY_ID);
            removeModifier(player, Attributes.ATTACK_SPEED, TEMPO_AMBER_ID);
            removeModifier(player, Attributes.ATTACK_DAMAGE, FURY_TOPAZ_ID);
            removeModifier(player, Attributes.ARMOR, STALWART_EMERALD_ID);
            removeModifier(player, Attributes.ARMOR_TOUGHNESS, AEGIS_AMETHYST_ID);
            removeModifier(player, Attributes.LUCK, FORTUNATE_MORGANITE_ID);
            removeModifier(player, Attributes.MOVEMENT_SPEED, SWIFTNESS_DIAMOND_ID);

            // Reset comes after both the refund and the modifier removal, and
            // ManaIntegration.update comes after the reset, so it runs against the cleared data.
            data.reset();
            ManaIntegration.update(player);
            // Creative players (instabuild) never lose durability. Otherwise hurtAndBreak removes
            // one point and breaks the stack once damage reaches its maximum; with a durability of
            // 100, the hundredth use breaks it.
            if (!player.getAbilities().instabuild) {
                stack.hurtAndBreak(1, player, Player.getSlotForHand(hand));
            }

            // The level is already server-side here; the pattern match only gives access to
            // ServerLevel.sendParticles, which sends the particles to nearby clients. playSound
            // with a null player lets the user hear the sound as well.
            if (level instanceof ServerLevel serverLevel) {
                // Thirty particles at about chest height (Y + 1.0), spread 0.5, 0.7 and 0.5 blocks
                // on the three axes, at speed 0.04.
                serverLevel.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 1.0, player.getZ(), 30, 0.5, 0.7, 0.5, 0.04);
                serverLevel.sendParticles(ParticleTypes.SCULK_CHARGE_POP, player.getX(), player.getY() + 1.0, player.getZ(), 20, 0.5, 0.5, 0.5, 0.08);
                serverLevel.playSound(null, player.blockPosition(), SoundEvents.SCULK_BLOCK_CHARGE, SoundSource.PLAYERS, 1.0F, 0.8F);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * A count of zero or below returns early, so no empty stack is created. Inventory.add shrinks
     * refund by whatever it manages to insert and returns false if some is left. For example, if
     * 10 are refunded and only 4 fit, the 6 left over are dropped at the player's feet.
     */
    private static void giveCrystal(Player player, DeferredItem<Item> item, int amount) {
        if (amount <= 0) {
            return;
        }
        ItemStack refund = new ItemStack(item.get(), amount);
        if (!player.getInventory().add(refund)) {
            player.drop(refund, false);
        }
    }

    /**
     * getAttribute returns null when the player has no instance of that attribute, hence the
     * check. Removing an id that isn't present simply does nothing, so repeated uses are harmless.
     */
    private static void removeModifier(Player player, Holder<Attribute> attribute, ResourceLocation id) {
        AttributeInstance instance = player.getAttribute(attribute);
        if (instance != null) {
            instance.removeModifier(id);
        }
    }
}
