/*
 * Runs crystal items through Launcher's commands and checks three things: the counts in the
 * player's CrystalData attachment, the attribute values built from them, and what happens to the
 * held stack. The @BeforeAll writes special_crystals.toml before the game exists so the Void Onyx
 * reads its durability from it. player.json is deleted before every join, so no test starts from
 * counts another one saved. The helpers read counts, one attribute's value, the main-hand stack
 * and an item's total over the main inventory.
 */
package com.daldetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldetix.attachment.UpgradeAttachments;
import com.daldetix.config.CrystalsConfig;
import com.daldetix.data.CrystalAttachments;
import com.daldetix.data.CrystalData;
import com.daldetix.data.PlayerUpgradeData;
import com.daldetix.items.ModItems;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Launcher;

/** Crystals, the Void Onyx and saved counts on a player, through the items DaldeTix registers. */
class CrystalItemTest {
    @TempDir
    static Path dir;
    static Launcher game;

    @BeforeAll
    static void start() throws IOException {
        Path special = dir.resolve("config/daldetix/special_crystals.toml");
        Files.createDirectories(special.getParent());
        // Only the Void Onyx durability is overridden, to 50, which
        // specialCrystalDurabilitiesComeFromTheConfig checks. Other special crystals keep their
        // defaults.
        Files.writeString(special, "[\"Void Onyx\"]\ndurability = 50\n");
        game = new Launcher(dir, Set.of());
    }

    @BeforeEach
    void newPlayer() throws IOException {
        // deleteIfExists, because before the first test no file has been saved.
        Files.deleteIfExists(dir.resolve("player.json"));
        game.join();
    }

    static CrystalData counts() {
        return game.player.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
    }

    static double value(Holder<Attribute> attribute) {
        return game.player.getAttribute(attribute).getValue();
    }

    static ItemStack hand() {
        return game.player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    static int inInventory(Item item) {
        // Sums every matching slot, so a refund split over several stacks still totals correctly.
        return game.player.getInventory().items.stream().filter(stack -> stack.getItem() == item).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void eachUseAddsACountAndRebuildsOneModifier() {
        // Two plain uses of a five-ruby stack consume one each, leaving 3. Max health goes from 20
        // to 24, so each ruby adds 2. The single modifier shows each use rebuilds one modifier
        // rather than adding another.
        game.execute("hand daldetix:heart_ruby 5");
        game.execute("use");
        game.execute("use");
        assertEquals(2, counts().getHeartRuby());
        assertEquals(24.0, value(Attributes.MAX_HEALTH));
        assertEquals(1, game.player.getAttribute(Attributes.MAX_HEALTH).getModifiers().size());
        assertEquals(3, hand().getCount());
    }

    @Test
    void sneakUseStopsAtMaxAndAtMaxNothingIsConsumed() {
        // A sneak use spends as many as fit under the maximum. From 16 morganites, 10 are used and
        // luck reaches 10.0, leaving 6. At the maximum, a plain use takes none.
        game.execute("hand daldetix:fortunate_morganite 16");
        game.execute("use sneak");
        assertEquals(10, counts().getFortunateMorganite());
        assertEquals(10.0, value(Attributes.LUCK));
        assertEquals(6, hand().getCount());
        game.execute("use");
        assertEquals(10, counts().getFortunateMorganite());
        assertEquals(6, hand().getCount());
    }

    @Test
    void creativeKeepsTheStack() {
        // Attack speed 6.0 is the player's base 4.0 plus 1.0 for each of the 2 ambers, yet in
        // creative the stack stays at 2.
        game.execute("creative on");
        game.execute("hand daldetix:tempo_amber 2");
        game.execute("use sneak");
        assertEquals(6.0, value(Attributes.ATTACK_SPEED));
        assertEquals(2, hand().getCount());
    }

    @Test
    void aPerUseOfZeroLeavesNoModifier() {
        // The per-use value is restored before the asserts, so a failing assert cannot leave it at
        // 0.0 for later tests. The count still rises, but no modifier is added.
        CrystalsConfig.swiftnessDiamond_MOVEMENT_SPEED_PER_USE.set(0.0);
        game.execute("hand daldetix:swiftness_diamond");
        game.execute("use");
        CrystalsConfig.swiftnessDiamond_MOVEMENT_SPEED_PER_USE.set(0.01);
        assertEquals(1, counts().getSwiftnessDiamond());
        assertTrue(game.player.getAttribute(Attributes.MOVEMENT_SPEED).getModifiers().isEmpty());
    }

    @Test
    void manaCrystalsOnlyCountWithoutAMagicMod() {
        // Without a magic mod loaded, the sapphire is counted but leaves every attribute
        // unmodified.
        game.execute("hand daldetix:arcane_sapphire");
        game.execute("use");
        assertEquals(1, counts().getArcaneSapphire());
        for (AttributeInstance attribute : game.player.getAttributes()) assertTrue(attribute.getModifiers().isEmpty());
    }

    @Test
    void voidOnyxRefundsTheCrystalsAndClearsTheBonuses() {
        game.execute("hand daldetix:stalwart_emerald 3");
        game.execute("use sneak");
        game.execute("hand daldetix:mystic_aquamarine 2");
        game.execute("use sneak");
        game.execute("hand daldetix:void_onyx");
        game.execute("use");
        // Counts are compared through their encoded JSON against a fresh CrystalData, meaning all
        // nine are back at their defaults. The 3 emeralds and 2 aquamarines come back as items,
        // and the onyx takes 1 damage.
        assertEquals(CrystalData.CODEC.encode(new CrystalData()), CrystalData.CODEC.encode(counts()));
        assertEquals(0.0, value(Attributes.ARMOR));
        assertEquals(3, inInventory(ModItems.STALWART_EMERALD.get()));
        assertEquals(2, inInventory(ModItems.MYSTIC_AQUAMARINE.get()));
        assertEquals(1, hand().getDamageValue());
    }

    @Test
    void aRefundThatDoesNotFitIsDroppedAtTheFeet() {
        game.execute("hand daldetix:stalwart_emerald 3");
        game.execute("use sneak");
        // 2304 is 36 slots of 64, enough to leave no room for the refunded emeralds.
        game.execute("give minecraft:iron_ingot 2304");
        game.execute("hand daldetix:void_onyx");
        // Draining the entity list first means the later count holds only entities spawned by the
        // onyx's use.
        game.level.takeNewEntities();
        hand().getItem().use(game.level, game.player, InteractionHand.MAIN_HAND);
        assertEquals(1, game.level.takeNewEntities().size());
        assertEquals(0, counts().getStalwartEmerald());
    }

    @Test
    void specialCrystalDurabilitiesComeFromTheConfig() {
        assertEquals(50, new ItemStack(ModItems.VOID_ONYX.get()).getMaxDamage());
        ItemStack transmutation = new ItemStack(ModItems.TRANSMUTATION_CRYSTAL.get());
        // The Transmutation Crystal keeps 100 because the file sets only the Void Onyx, and a
        // damageable item stacks to 1.
        assertEquals(100, transmutation.getMaxDamage());
        assertEquals(1, transmutation.getMaxStackSize());
    }

    @Test
    void countsAndBonusesSurviveARelogAndCountsSurviveARespawn() {
        game.execute("hand daldetix:heart_ruby 2");
        game.execute("use sneak");
        game.execute("relog");
        assertEquals(2, counts().getHeartRuby());
        assertEquals(24.0, value(Attributes.MAX_HEALTH));
        // Counts survive both a relog and a respawn, but after a respawn max health is back at 20.
        // The 2-ruby bonus is not rebuilt then.
        game.execute("respawn");
        assertEquals(2, counts().getHeartRuby());
        assertEquals(20.0, value(Attributes.MAX_HEALTH));
    }

    @Test
    void savedCountsKeepTheirOrderAndAMissingKeyFailsToLoad() {
        // Values 1 to 9 go in constructor order, and tempo_amber reads back 2, so it is the second
        // field. A round trip gives identical JSON. Decoding without a key throws.
        JsonObject json = CrystalData.CODEC.encode(new CrystalData(1, 2, 3, 4, 5, 6, 7, 8, 9)).getAsJsonObject();
        assertEquals(json, CrystalData.CODEC.encode(CrystalData.CODEC.decode(json)));
        assertEquals(2, json.get("tempo_amber").getAsInt());
        json.remove("tempo_amber");
        assertThrows(IllegalArgumentException.class, () -> CrystalData.CODEC.decode(json));
    }

    @Test
    void loginRebuildsTheFuryStoneAndStalwartGemBonuses() {
        game.player.setData(UpgradeAttachments.PLAYER_UPGRADES.value(), new PlayerUpgradeData(3, 2));
        // Two relogs still give attack damage 4.0 (base 1.0 plus 3) and armor 2.0, not double.
        // Each login replaces the bonuses instead of adding to them.
        game.execute("relog");
        game.execute("relog");
        assertEquals(4.0, value(Attributes.ATTACK_DAMAGE));
        assertEquals(2.0, value(Attributes.ARMOR));
    }
}
