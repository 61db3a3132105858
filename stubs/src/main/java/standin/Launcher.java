package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in host (stubs/): does the loader's and the server's part for the mods on the classpath
 * (a dedicated server), then reads console commands, one a line.
 */
public final class Launcher {
    private final Path runDir;
    private final Map<IEventBus, ModContainer> mods = new LinkedHashMap<>();
    public final ServerLevel level = new ServerLevel();
    public Player player;
    public List<ResourceLocation> overworldOres;

    /** Constructs the mods, loads STARTUP configs, posts the registry events, loads COMMON configs and posts common setup. */
    public Launcher(Path runDir, Collection<String> withMods) {
        this.runDir = runDir;
        // The game's own content registers first, as its bootstrap does.
        Objects.requireNonNull(Blocks.DIRT);
        Objects.requireNonNull(Items.IRON_INGOT);
        Objects.requireNonNull(Attributes.MAX_HEALTH);
        NeoForgeRegistries.CONDITION_SERIALIZERS.register(ResourceLocation.parse("neoforge:mod_loaded"), ModLoadedCondition.CODEC);
        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        // Mods are found here by scanning the classpath for @Mod classes whose dist includes
        // DEDICATED_SERVER, while the loader finds mods through their neoforge.mods.toml files.
        for (String path : Data.list("")) {
            if (!path.endsWith(".class") || path.contains("$")) continue;
            try {
                Class<?> type = Class.forName(path.substring(1, path.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                boolean standIn = type.getName().startsWith("standin.");
                if (mod != null && List.of(mod.dist()).contains(Dist.DEDICATED_SERVER) && (!standIn || withMods.contains(mod.value()))) {
                    modClasses.put(mod.value(), type);
                }
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                // not a loadable class: skipped, as the loader does
            }
        }
        ModList.setLoaded(modClasses.keySet());
        modClasses.forEach((modId, type) -> {
            IEventBus bus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(modId);
            mods.put(bus, container);
            construct(type, bus, container);
        });
        // STARTUP configs load only after every mod is constructed, so reading one in a mod
        // constructor throws here, while NeoForge loads a STARTUP config as soon as it is
        // registered.
        loadConfigs(ModConfig.Type.STARTUP);
        for (Registry<?> registry : Registry.all()) postOnModBuses(new RegisterEvent(registry));
        // SERVER configs are never loaded here, while a dedicated server loads them from the
        // world's serverconfig folder when it starts.
        loadConfigs(ModConfig.Type.COMMON);
        postOnModBuses(new FMLCommonSetupEvent());
        // A dedicated server never reads assets, so these missing model and blockstate warnings
        // belong only to this host.
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals("minecraft") && !Data.exists("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json")) {
                System.out.println("[warn] Missing item model for " + id);
            }
        }
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            if (!id.getNamespace().equals("minecraft") && !Data.exists("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json")) {
                System.out.println("[warn] Missing blockstate for " + id);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        List<String> arguments = List.of(String.join(" ", args).trim().split("\\s+"));
        int with = arguments.indexOf("--with");
        Launcher game = new Launcher(Path.of("run"), with < 0 ? Set.of() : Set.of(arguments.get(with + 1).split(",")));
        if (arguments.contains("--datagen")) {
            game.gatherData(Path.of("src/generated/resources"));
            return;
        }
        game.join();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            if (!game.execute(line)) return;
        }
        game.savePlayer();
    }

    private static void construct(Class<?> type, IEventBus bus, ModContainer container) {
        try {
            // The first public constructor is taken, while FML requires exactly one and fails
            // otherwise.
            Constructor<?> constructor = type.getConstructors()[0];
            Object[] arguments = new Object[constructor.getParameterCount()];
            for (int i = 0; i < arguments.length; i++) {
                // Any parameter that is not an IEventBus receives the container, so a Dist
                // parameter, which FML fills with the running side, gets the container here.
                arguments[i] = constructor.getParameterTypes()[i] == IEventBus.class ? bus : container;
            }
            constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + container.getModId(), e);
        }
    }

    private void postOnModBuses(Event event) {
        mods.keySet().forEach(bus -> bus.post(event));
    }

    private void loadConfigs(ModConfig.Type type) {
        for (ModContainer container : mods.values()) {
            for (ModConfig config : container.getConfigs()) {
                if (config.type() == type) config.spec().load(runDir.resolve("config").resolve(config.fileName()));
            }
        }
    }

    /** Data generation: the GatherDataEvent's providers write into the output folder. */
    public void gatherData(Path output) {
        GatherDataEvent event = new GatherDataEvent(output);
        postOnModBuses(event);
        event.getGenerator().run();
    }

    /** World load (biome modifiers), then the player's login. */
    public void join() {
        overworldOres = World.load();
        player = loadPlayer();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Runs one console command; false once it is "quit". */
    public boolean execute(String line) {
        String[] args = line.trim().split("\\s+");
        level.takeNewEntities();
        switch (args[0]) {
            case "give", "hand" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(args[1]));
                if (item == null) {
                    System.out.println("Unknown item " + args[1]);
                    return true;
                }
                ItemStack stack = new ItemStack(item, args.length > 2 ? Integer.parseInt(args[2]) : 1);
                if (args[0].equals("hand")) player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                else if (!player.getInventory().add(stack)) player.drop(stack, false);
                printInventory();
            }
            case "inv" -> printInventory();
            case "creative" -> player.getAbilities().instabuild = args[1].equals("on");
            case "use" -> {
                ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
                if (stack.isEmpty()) {
                    System.out.println("Nothing in hand");
                    return true;
                }
                player.setShiftKeyDown(args.length > 1 && args[1].equals("sneak"));
                System.out.println("use: " + stack.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult()
                        + ", in hand: " + describe(player.getItemInHand(InteractionHand.MAIN_HAND)));
                player.setShiftKeyDown(false);
                printDropped();
            }
            case "stats" -> {
                for (AttributeInstance attribute : player.getAttributes()) {
                    System.out.println(BuiltInRegistries.ATTRIBUTE.getKey(attribute.getAttribute().value()) + " = " + attribute.getValue());
                    attribute.getModifiers().forEach(modifier -> System.out.println("    " + modifier.id() + " +" + modifier.amount()));
                }
                savedAttachments().entrySet().forEach(entry -> System.out.println(entry.getKey() + " " + entry.getValue()));
            }
            case "kill" -> kill(entityType(args[1]), Float.parseFloat(args[2]), args.length > 3 ? args[3] : "player", args.length > 4 ? Integer.parseInt(args[4]) : 1);
            case "chest" -> {
                float luck = args.length > 2 ? Float.parseFloat(args[2]) : (float) player.getAttribute(Attributes.LUCK).getValue();
                int times = args.length > 3 ? Integer.parseInt(args[3]) : 1;
                Map<String, Integer> total = new TreeMap<>();
                for (int i = 0; i < times; i++) {
                    List<ItemStack> loot = Loot.roll(ResourceLocation.parse(args[1]), player.getRandom(), luck);
                    if (times <= 10) System.out.println("roll " + (i + 1) + ": " + loot.stream().map(Launcher::describe).toList());
                    loot.forEach(stack -> total.merge(name(stack), stack.getCount(), Integer::sum));
                }
                printTotal(total, times);
            }
            case "mine" -> {
                // Creative mode is ignored here, though in the game a block broken in creative
                // drops nothing.
                Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(args[1]));
                ItemStack tool = player.getItemInHand(InteractionHand.MAIN_HAND);
                if (block.defaultBlockState().requiresCorrectToolForDrops() && (tool.isEmpty() || !tool.getItem().isCorrectToolForDrops(tool, block.defaultBlockState()))) {
                    System.out.println("Broken, no drops: " + args[1] + " needs the correct tool");
                    return true;
                }
                // The roll gets only the table, the random source and a luck of 0, while the
                // game's block loot context also carries the tool, the block state and the
                // position.
                for (ItemStack drop : Loot.roll(block.getLootTable(), player.getRandom(), 0)) {
                    System.out.println("Mined: " + describe(drop));
                    if (!player.getInventory().add(drop)) player.drop(drop, false);
                }
            }
            case "worldgen" -> overworldOres.forEach(feature -> System.out.println("underground_ores: " + feature));
            case "tab" -> {
                for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
                    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
                    System.out.println(tab.getDisplayName().getString() + " (" + id + "), icon " + name(tab.getIconItem()));
                    tab.getDisplayItems().forEach(stack -> System.out.println("    " + name(stack)));
                }
            }
            case "relog" -> {
                // No PlayerLoggedOutEvent is posted before saving, unlike the game's logout, so a
                // listener that acts on logout never runs.
                savePlayer();
                join();
            }
            case "respawn" -> respawn();
            case "quit" -> {
                savePlayer();
                return false;
            }
            default -> System.out.println("Unknown command " + args[0]);
        }
        return true;
    }

    private static EntityType<?> entityType(String id) {
        return new EntityType<>(ResourceLocation.parse(id));
    }

    /** Each death posts LivingDeathEvent, then LivingDropsEvent; prints and returns what fell, by name. */
    public Map<String, Integer> kill(EntityType<?> type, float maxHealth, String killer, int times) {
        Map<String, Integer> total = new TreeMap<>();
        for (int i = 0; i < times; i++) {
            LivingEntity mob = new LivingEntity(type, level);
            mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
            mob.setLastHurtByMob(switch (killer) {
                case "player" -> player;
                case "mob" -> new LivingEntity(entityType("minecraft:zombie"), level);
                default -> null;
            });
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob));
            // The list starts empty because the mob's loot table and equipment are not rolled, so
            // only listeners add drops, while the game fills this list with the death loot before
            // posting LivingDropsEvent.
            List<ItemEntity> drops = new ArrayList<>();
            NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, drops));
            drops.forEach(level::addFreshEntity);
            for (Entity entity : level.takeNewEntities()) {
                if (entity instanceof ItemEntity item) {
                    if (times <= 10) System.out.println("death " + (i + 1) + " dropped " + describe(item.getItem()));
                    total.merge(name(item.getItem()), item.getItem().getCount(), Integer::sum);
                }
            }
        }
        printTotal(total, times);
        return total;
    }

    /** A new player keeps only the attachments copied on death; its attributes are at their base. */
    public void respawn() {
        // No PlayerEvent.Clone or respawn event is posted here, though NeoForge posts both when a
        // player respawns.
        Player fresh = newPlayer();
        savedAttachments().entrySet().forEach(entry -> {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(entry.getKey()));
            if (type.copyOnDeath()) decode(type, fresh, entry.getValue());
        });
        player = fresh;
    }

    /** Saves the player's attachments (through their codecs) and permanent modifiers to run/player.json. */
    public void savePlayer() {
        JsonObject modifiers = new JsonObject();
        for (AttributeInstance attribute : player.getAttributes()) {
            JsonArray list = new JsonArray();
            // Every modifier that getModifiers lists is saved, with no operation, while the game
            // saves only permanent modifiers, each with its operation, as NBT player data.
            for (AttributeModifier modifier : attribute.getModifiers()) {
                JsonObject json = new JsonObject();
                json.addProperty("id", modifier.id().toString());
                json.addProperty("amount", modifier.amount());
                list.add(json);
            }
            if (!list.isEmpty()) modifiers.add(BuiltInRegistries.ATTRIBUTE.getKey(attribute.getAttribute().value()).toString(), list);
        }
        JsonObject json = new JsonObject();
        json.add("attachments", savedAttachments());
        json.add("modifiers", modifiers);
        try {
            Files.createDirectories(runDir);
            Files.writeString(runDir.resolve("player.json"), new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The player's attachments that have a codec, encoded, by id. */
    private JsonObject savedAttachments() {
        JsonObject attachments = new JsonObject();
        for (ResourceLocation id : NeoForgeRegistries.ATTACHMENT_TYPES.keySet()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(id);
            if (type.codec() != null) attachments.add(id.toString(), encode(type, player));
        }
        return attachments;
    }

    private Player loadPlayer() {
        Player loaded = newPlayer();
        Path file = runDir.resolve("player.json");
        if (!Files.exists(file)) return loaded;
        JsonObject json;
        try {
            json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        json.getAsJsonObject("attachments").entrySet().forEach(entry ->
                decode(NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(entry.getKey())), loaded, entry.getValue()));
        json.getAsJsonObject("modifiers").entrySet().forEach(entry -> BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse(entry.getKey())).ifPresent(attribute -> {
            for (JsonElement modifier : entry.getValue().getAsJsonArray()) {
                // Because no operation is saved, every modifier comes back as ADD_VALUE.
                loaded.getAttribute(attribute).addPermanentModifier(new AttributeModifier(ResourceLocation.parse(modifier.getAsJsonObject().get("id").getAsString()),
                        modifier.getAsJsonObject().get("amount").getAsDouble(), AttributeModifier.Operation.ADD_VALUE));
            }
        }));
        return loaded;
    }

    private Player newPlayer() {
        Player fresh = new Player(level);
        fresh.setPos(0.5, 64.0, 0.5);
        return fresh;
    }

    private static <T> JsonElement encode(AttachmentType<T> type, Entity entity) {
        return type.codec().encode(entity.getData(type));
    }

    private static <T> void decode(AttachmentType<T> type, Entity entity, JsonElement json) {
        entity.setData(type, type.codec().decode(json));
    }

    private void printInventory() {
        System.out.println("main hand: " + describe(player.getItemInHand(InteractionHand.MAIN_HAND)));
        for (int i = 0; i < player.getInventory().items.size(); i++) {
            ItemStack stack = player.getInventory().items.get(i);
            if (!stack.isEmpty() && i != player.getInventory().selected) System.out.println("slot " + i + ": " + describe(stack));
        }
    }

    private void printDropped() {
        for (Entity entity : level.takeNewEntities()) {
            if (entity instanceof ItemEntity item) System.out.println("dropped at feet: " + describe(item.getItem()));
        }
    }

    private static void printTotal(Map<String, Integer> total, int times) {
        System.out.println("total over " + times + ":" + (total.isEmpty() ? " nothing" : ""));
        total.forEach((name, count) -> System.out.printf("    %s x%d (%.2f%% of %d)%n", name, count, count * 100.0 / times, times));
    }

    private static String name(ItemStack stack) {
        return net.minecraft.network.chat.Component.translatable(stack.getItem().getDescriptionId()).getString();
    }

    private static String describe(ItemStack stack) {
        return stack.isEmpty() ? "empty" : name(stack) + " " + stack;
    }
}
