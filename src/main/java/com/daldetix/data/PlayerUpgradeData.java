/*
 * Holds one player's Fury Stone and Stalwart Gem counts, raises each by one up to its config cap,
 * and serialises both counts through a codec.
 */
package com.daldetix.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.daldetix.Config;

public class PlayerUpgradeData {
    /**
     * Both fields are required on load and go through the two-argument constructor, so stored
     * counts are restored as saved without being checked against the caps.
     */
    public static final Codec<PlayerUpgradeData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("fury_stones").forGetter(PlayerUpgradeData::getFuryStones),
                    Codec.INT.fieldOf("stalwart_gems").forGetter(PlayerUpgradeData::getStalwartGems)
            ).apply(instance, PlayerUpgradeData::new)
    );

    private int furyStones;
    private int stalwartGems;

    public PlayerUpgradeData() {
        this.furyStones = 0;
        this.stalwartGems = 0;
    }

    public PlayerUpgradeData(int furyStones, int stalwartGems) {
        this.furyStones = furyStones;
        this.stalwartGems = stalwartGems;
    }

    public int getFuryStones() {
        return furyStones;
    }

    public int getStalwartGems() {
        return stalwartGems;
    }

    /**
     * Returns false and leaves the count unchanged once the cap is reached. The cap is read on
     * each call, so lowering it later stops further gains but does not shrink a count already
     * stored.
     */
    public boolean addFuryStone() {
        if (furyStones >= Config.MAX_FURY_STONES.get()) return false;
        furyStones++;
        return true;
    }

    public boolean addStalwartGem() {
        if (stalwartGems >= Config.MAX_STALWART_GEMS.get()) return false;
        stalwartGems++;
        return true;
    }

    /**
     * Resets both counts to zero; the attribute bonuses change only when the stats are next
     * recalculated.
     */
    public void clearUpgrades() {
        furyStones = 0;
        stalwartGems = 0;
    }
}
