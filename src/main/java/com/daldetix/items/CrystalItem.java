/*
 * Defines one consumable item class shared by every upgrade crystal, with per-crystal behaviour
 * held in the nested CrystalType enum. On a server-side right-click, use asks the item's
 * CrystalType for the player's current count and configured cap, works out how many crystals to
 * spend and calls apply once per crystal. Each apply increments the stored count and then either
 * rebuilds one vanilla attribute modifier through updateModifier or, for the two mana crystals,
 * defers to ManaIntegration.update. Modifier values are always recomputed from the stored total,
 * so the attribute matches the count however many uses were batched.
 */
package com.daldetix.items;

import com.daldetix.config.CrystalsConfig;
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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A generic crystal item that delegates all upgrade logic to a {@link CrystalType}.
 *
 * Right-click consumes exactly 1 crystal stack entry and increments the player's count for that type.
 * Shift + right-click consumes the entire usable stack for that type up to the configured max.
 *
 * Most crystals are applied as vanilla attribute modifiers whose value scales with total crystals used.
 * Mana values are handled by compatible magic mods if they're installed; otherwise they have no effect.
 */
public class CrystalItem extends Item {

    /**
     * Set at construction and fixed for the item's lifetime; every count, cap and effect for this
     * item goes through it.
     */
    private final CrystalType crystalType;

    // Fixed modifier IDs - re-applied every use with the recalculated total.
    private static final ResourceLocation HEART_RUBY_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "heart_ruby");
    private static final ResourceLocation TEMPO_AMBER_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "tempo_amber");
    private static final ResourceLocation FURY_TOPAZ_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "fury_topaz");
    private static final ResourceLocation STALWART_EMERALD_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "stalwart_emerald");
    private static final ResourceLocation AEGIS_AMETHYST_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "aegis_amethyst");
    private static final ResourceLocation FORTUNATE_MORGANITE_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "fortunate_morganite");
    private static final ResourceLocation SWIFTNESS_DIAMOND_ID = ResourceLocation.fromNamespaceAndPath("daldetix", "swiftness_diamond");

    public CrystalItem(CrystalType crystalType, Properties properties) {
        super(properties);
        this.crystalType = crystalType;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client returns success at once so the hand swing plays, while only the server
        // changes counts, modifiers and the stack.
        if (level.isClientSide) {
            return InteractionResultHolder.sidedSuccess(stack, true);
        }

        // Get current count using the type's accessor
        int current = crystalType.getCurrentCount(player);
        int max = crystalType.getMaxUpgrades();

        // At or above the cap the stack is untouched and the use fails; a cap lowered in config
        // below an existing count also lands here.
        if (current >= max) {
            return InteractionResultHolder.fail(stack);
        }

        int remaining = max - current;
        // Shift spends as many crystals as both the stack and the remaining headroom allow; for
        // example, cap 10, current count 7 and a stack of 5 give remaining 3 and useAmount 3,
        // leaving 2 in hand.
        int useAmount = player.isShiftKeyDown() ? Math.min(stack.getCount(), remaining) : 1;
        // Since current is below max, remaining is at least 1, so this only trips when a shift-use
        // finds a stack count of 0.
        if (useAmount <= 0) return InteractionResultHolder.fail(stack);

        // apply runs once per crystal because each call adds exactly one to the stored total and
        // rebuilds the modifier from it; the last call leaves the final value.
        for (int i = 0; i < useAmount; i++) {
            crystalType.apply(player);
        }

        // Players with instabuild keep the stack, yet the upgrades still count toward the cap.
        if (!player.getAbilities().instabuild) {
            stack.shrink(useAmount);
        }

        playEffects(level, player, useAmount);
        return InteractionResultHolder.success(stack);
    }

    private static void playEffects(Level level, Player player, int useAmount) {
        if (level instanceof ServerLevel sl) {
            // The particle count grows by 3 per crystal from a base of 20 and is capped at 100:
            // one crystal gives 23, 26 give 98, and 27 or more give 100.
            int particles = Math.min(100, 20 + useAmount * 3);
            sl.sendParticles(ParticleTypes.END_ROD,
                    player.getX(), player.getY() + 1.0, player.getZ(),
                    particles, 0.45, 0.65, 0.45, 0.08);
            // A null player argument excludes no one, so the user hears the chime too.
            sl.playSound(null, player.blockPosition(),
                    SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    // =========================================================================
    // Attribute modifier helpers
    // =========================================================================

    private static void updateModifier(Player player, Holder<Attribute> attr, ResourceLocation id, double bonus) {
        // Returns quietly when the player has no instance for this attribute.
        AttributeInstance instance = player.getAttribute(attr);
        if (instance == null) return;
        // Removing first keeps a single modifier per fixed ID; AttributeInstance refuses to add a
        // modifier whose ID is already applied.
        instance.removeModifier(id);
        // Zero or negative totals end with the modifier removed and nothing added back.
        if (bonus <= 0.0) return;
        // The flat modifier equals the whole total; with a per-use amount of 2, a fourth ruby
        // replaces a 6.0 modifier with 8.0.
        instance.addPermanentModifier(new AttributeModifier(id, bonus, AttributeModifier.Operation.ADD_VALUE));
    }

    /**
     * Each constant supplies its counter getter, its cap from config and its effect; use depends
     * on getCurrentCount and apply reading and writing the same counter, or the cap check would
     * drift from the real total.
     */
    public enum CrystalType {
        HEART_RUBY {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getHeartRuby(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.heartRuby_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addHeartRuby();
                // The new total is multiplied by the per-use config value read now, so a changed
                // config value takes effect on the next use of this crystal.
                updateModifier(p, Attributes.MAX_HEALTH, HEART_RUBY_ID, d.getHeartRuby() * CrystalsConfig.heartRuby_HEALTH_PER_USE.get());
            }
        },
        TEMPO_AMBER {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getTempoAmber(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.tempoAmber_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addTempoAmber();
                updateModifier(p, Attributes.ATTACK_SPEED, TEMPO_AMBER_ID, d.getTempoAmber() * CrystalsConfig.tempoAmber_ATTACK_SPEED_PER_USE.get());
            }
        },
        FURY_TOPAZ {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getFuryTopaz(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.furyTopaz_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addFuryTopaz();
                updateModifier(p, Attributes.ATTACK_DAMAGE, FURY_TOPAZ_ID, d.getFuryTopaz() * CrystalsConfig.furyTopaz_ATTACK_DAMAGE_PER_USE.get());
            }
        },
        STALWART_EMERALD {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getStalwartEmerald(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.stalwartEmerald_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addStalwartEmerald();
                updateModifier(p, Attributes.ARMOR, STALWART_EMERALD_ID, d.getStalwartEmerald() * CrystalsConfig.stalwartEmerald_ARMOR_PER_USE.get());
            }
        },
        MYSTIC_AQUAMARINE {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getMysticAquamarine(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.mysticAquamarine_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addMysticAquamarine();
                // The mana crystals only raise the stored count here; ManaIntegration recomputes
                // both mana bonuses and changes attributes only for loaded magic mods, so without
                // them the count still rises with no effect.
                ManaIntegration.update(p);
            }
        },
        ARCANE_SAPPHIRE {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getArcaneSapphire(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.arcaneSapphire_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addArcaneSapphire();
                // Same path as the aquamarine: the update call rebuilds both mana modifiers, not
                // only max mana.
                ManaIntegration.update(p);
            }
        },
        AEGIS_AMETHYST {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getAegisAmethyst(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.aegisAmethyst_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addAegisAmethyst();
                updateModifier(p, Attributes.ARMOR_TOUGHNESS, AEGIS_AMETHYST_ID, d.getAegisAmethyst() * CrystalsConfig.aegisAmethyst_ARMOR_TOUGHNESS_PER_USE.get());
            }
        },
        FORTUNATE_MORGANITE {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getFortunateMorganite(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.fortunateMorganite_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addFortunateMorganite();
                updateModifier(p, Attributes.LUCK, FORTUNATE_MORGANITE_ID, d.getFortunateMorganite() * CrystalsConfig.fortunateMorganite_LUCK_PER_USE.get());
            }
        },
        SWIFTNESS_DIAMOND {
            @Override public int getCurrentCount(Player p) { return p.getData(CrystalAttachments.PLAYER_CRYSTALS.value()).getSwiftnessDiamond(); }
            @Override public int getMaxUpgrades() { return CrystalsConfig.swiftnessDiamond_MAX.get(); }
            @Override public void apply(Player p) {
                CrystalData d = p.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
                d.addSwiftnessDiamond();
                updateModifier(p, Attributes.MOVEMENT_SPEED, SWIFTNESS_DIAMOND_ID, d.getSwiftnessDiamond() * CrystalsConfig.swiftnessDiamond_MOVEMENT_SPEED_PER_USE.get());
            }
        };

        /** How many times this player has already used this crystal type. */
        public abstract int getCurrentCount(Player player);
        /** The maximum number of times this crystal type can be used. */
        public abstract int getMaxUpgrades();
        /** Applies one use of this crystal. */
        public abstract void apply(Player player);
    }
}
