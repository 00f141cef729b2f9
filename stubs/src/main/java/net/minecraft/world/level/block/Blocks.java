// Stand-in for Minecraft's Blocks: the vanilla blocks this mod names (and the few its callers need), registered under their minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().replaceable()));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().replaceable()));
    public static final Block f_50083_ = register("fire", new BaseFireBlock(Properties.m_284310_().m_60910_().replaceable()));
    /**
     * Plain block here, where the game uses its own cauldron class, so none of that behavior
     * exists.
     */
    public static final Block f_50256_ = register("cauldron", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_152476_ = register("water_cauldron", new LayeredCauldronBlock(Properties.m_284310_().m_60955_()));
    /**
     * Plain block here, unlike the game's lava cauldron class.
     */
    public static final Block f_152477_ = register("lava_cauldron", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_152478_ = register("powder_snow_cauldron", new LayeredCauldronBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_152499_ = register("powder_snow", new PowderSnowBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_220864_ = register("mud", new Block(Properties.m_284310_()));
    /**
     * Kelp, kelp plant, seagrass and tall seagrass all share WaterPlantBlock here, without the age
     * or half properties the game's own classes carry.
     */
    public static final Block f_50575_ = register("kelp", new WaterPlantBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50576_ = register("kelp_plant", new WaterPlantBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50037_ = register("seagrass", new WaterPlantBlock(Properties.m_284310_().m_60910_().replaceable()));
    public static final Block f_50038_ = register("tall_seagrass", new WaterPlantBlock(Properties.m_284310_().m_60910_().replaceable()));
    public static final Block f_50622_ = register("fletching_table", new Block(Properties.m_284310_()));
    public static final Block f_50156_ = register("rail", new RailBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50683_ = register("campfire", new CampfireBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_152482_ = register("candle", new CandleBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_152525_ = register("candle_cake", new CandleCakeBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_50718_ = register("beehive", new BeehiveBlock(Properties.m_284310_()));

    private static <T extends Block> T register(String name, T block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block); }
}

// Kelp and seagrass: always hold a water source and take no other liquid.
class WaterPlantBlock extends Block implements LiquidBlockContainer {
    WaterPlantBlock(Properties properties) { super(properties); }
    @Override public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    @Override public boolean m_6044_(LevelAccessor level, BlockPos pos, BlockState state, Fluid fluid) { return false; }
    @Override public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) { return false; }
}
