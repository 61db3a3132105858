package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in (stubs/) for the server's world; particles and sounds are printed, a line each. */
public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        // This prints instead of sending packets; the game returns how many players got them, not
        // count.
        System.out.printf("[particles] %s x%d at (%.1f, %.1f, %.1f)%n", type, count, x, y, z);
        return count;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.printf("[sound] %s at %s volume %.1f pitch %.1f%n", sound, pos, volume, pitch);
    }
}
