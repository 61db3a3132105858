/*
 * Holds nine per-player integer counters, one for each crystal kind, along with a codec that
 * writes each counter as a named int field and reads all nine back through the nine-argument
 * constructor. A counter changes only by one per add call, or all counters return to zero through
 * reset. Nothing in the class caps or validates the values.
 */
package com.daldetix.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class CrystalData {

    /**
     * The apply lambda passes the nine decoded ints to the constructor by position, so their order
     * must match the order of the group() fields. Every field uses fieldOf, so saved data that
     * lacks any one key, for example swiftness_diamond, fails to decode as a whole.
     */
    public static final Codec<CrystalData> CODEC =
            RecordCodecBuilder.create(instance ->
                    instance.group(
                            Codec.INT.fieldOf("heart_ruby").forGetter(CrystalData::getHeartRuby),
                            Codec.INT.fieldOf("tempo_amber").forGetter(CrystalData::getTempoAmber),
                            Codec.INT.fieldOf("fury_topaz").forGetter(CrystalData::getFuryTopaz),

                            Codec.INT.fieldOf("stalwart_emerald").forGetter(CrystalData::getStalwartEmerald),
                            Codec.INT.fieldOf("mystic_aquamarine").forGetter(CrystalData::getMysticAquamarine),
                            Codec.INT.fieldOf("arcane_sapphire").forGetter(CrystalData::getArcaneSapphire),

                            Codec.INT.fieldOf("aegis_amethyst").forGetter(CrystalData::getAegisAmethyst),
                            Codec.INT.fieldOf("fortunate_morganite").forGetter(CrystalData::getFortunateMorganite),
                            Codec.INT.fieldOf("swiftness_diamond").forGetter(CrystalData::getSwiftnessDiamond)
                    ).apply(instance,
                            (heartRuby,
                             tempoAmber,
                             furyTopaz,
                             stalwartEmerald,
                             mysticAquamarine,
                             arcaneSapphire,
                             aegisAmethyst,
                             fortunateMorganite,
                             swiftnessDiamond
                            ) -> new CrystalData(
                                    heartRuby, tempoAmber, furyTopaz,
                                    stalwartEmerald, mysticAquamarine, arcaneSapphire,
                                    aegisAmethyst, fortunateMorganite, swiftnessDiamond
                            )
                    )
            );

    /**
     * Plain ints: an increment past Integer.MAX_VALUE wraps to Integer.MIN_VALUE under Java
     * arithmetic.
     */
    private int heartRuby;
    private int tempoAmber;
    private int furyTopaz;

    private int stalwartEmerald;
    private int mysticAquamarine;
    private int arcaneSapphire;

    private int aegisAmethyst;
    private int fortunateMorganite;
    private int swiftnessDiamond;

    /**
     * All-zero start; the attachment builder uses this as the default for a player with no saved
     * data.
     */
    public CrystalData() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Stores the values exactly as given, negatives included; the codec reaches instances only
     * through this constructor.
     */
    public CrystalData(int heartRuby, int tempoAmber, int furyTopaz, int stalwartEmerald, int mysticAquamarine, int arcaneSapphire, int aegisAmethyst, int fortunateMorganite, int swiftnessDiamond) {
        this.heartRuby = heartRuby;
        this.tempoAmber = tempoAmber;
        this.furyTopaz = furyTopaz;
        this.stalwartEmerald = stalwartEmerald;
        this.mysticAquamarine = mysticAquamarine;
        this.arcaneSapphire = arcaneSapphire;
        this.aegisAmethyst = aegisAmethyst;
        this.fortunateMorganite = fortunateMorganite;
        this.swiftnessDiamond = swiftnessDiamond;
    }

    // Getters
    public int getHeartRuby() { return heartRuby; }
    /**
     * These getters also supply the codec's field values when it encodes.
     */
    public int getTempoAmber() { return tempoAmber; }
    public int getFuryTopaz() { return furyTopaz; }
    public int getStalwartEmerald() { return stalwartEmerald; }
    public int getMysticAquamarine() { return mysticAquamarine; }
    public int getArcaneSapphire() { return arcaneSapphire; }
    public int getAegisAmethyst() { return aegisAmethyst; }
    public int getFortunateMorganite() { return fortunateMorganite; }
    public int getSwiftnessDiamond() { return swiftnessDiamond; }

    // Add methods
    public void addHeartRuby() { heartRuby++; }
    /**
     * Each add raises exactly one counter by exactly one.
     */
    public void addTempoAmber() { tempoAmber++; }
    public void addFuryTopaz() { furyTopaz++; }
    public void addStalwartEmerald() { stalwartEmerald++; }
    public void addMysticAquamarine() { mysticAquamarine++; }
    public void addArcaneSapphire() { arcaneSapphire++; }
    public void addAegisAmethyst() { aegisAmethyst++; }
    public void addFortunateMorganite() { fortunateMorganite++; }
    public void addSwiftnessDiamond() { swiftnessDiamond++; }

    // Reset all counts to zero
    public void reset() {
        // Zeroes the fields in place, so anyone holding this instance sees the cleared counts.
        heartRuby = 0;
        tempoAmber = 0;
        furyTopaz = 0;
        stalwartEmerald = 0;
        mysticAquamarine = 0;
        arcaneSapphire = 0;
        aegisAmethyst = 0;
        fortunateMorganite = 0;
        swiftnessDiamond = 0;
    }
}
