/*
 * Creates a custom Forge registry of Skill objects under the mod's namespace, and queues twelve
 * skill classes in it, each under a fixed lowercase name. Loading the class only queues the
 * registry and its entries. Nothing is registered until register is called with the mod event bus,
 * and after that each RegistryObject resolves to its Skill.
 */
package com.sylevex.soulboundarmory.common.init;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.Constants;
import com.sylevex.soulboundarmory.common.world.skill.Skill;
import com.sylevex.soulboundarmory.common.world.skill.tool.AbsorptionSkill;
import com.sylevex.soulboundarmory.common.world.skill.tool.CircumspectionSkill;
import com.sylevex.soulboundarmory.common.world.skill.tool.EnderPullSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.NourishmentSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.PrecisionSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.dagger.ReturnSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.dagger.ShadowCloneSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.dagger.SneakReturnSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.dagger.ThrowingSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.greatsword.FreezingSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.greatsword.LeapingSkill;
import com.sylevex.soulboundarmory.common.world.skill.weapon.sword.FloccinaucinihilipilificationSkill;

import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryObject;

public class SBASkills {
    /**
     * The registry's key comes from CommonClass.customLocation, and every entry name below is
     * placed in the Constants.MOD_ID namespace.
     */
    public static final DeferredRegister<Skill> SKILLS = DeferredRegister.create(CommonClass.customLocation("skills"), Constants.MOD_ID);
    /**
     * makeRegistry has to be called on this register before it is attached to the event bus; as a
     * static initializer it runs before register below can be reached.
     */
    public static final Supplier<IForgeRegistry<Skill>> REGISTRY = SKILLS.makeRegistry(RegistryBuilder::new);

    /**
     * Each constructor reference is kept as a supplier, so a skill object is built when the
     * registry fires, not when this class loads. Names must stay unique within SKILLS.
     */
    public static final RegistryObject<Skill> ABSORPTION = SKILLS.register("absorption", AbsorptionSkill::new);
    public static final RegistryObject<Skill> FLOCCINAUCINIHILIPILIFICATION = SKILLS.register("floccinaucinihilipilification", FloccinaucinihilipilificationSkill::new);

    public static final RegistryObject<Skill> CIRCUMSPECTION = SKILLS.register("circumspection", CircumspectionSkill::new);
    public static final RegistryObject<Skill> ENDER_PULL = SKILLS.register("ender_pull", EnderPullSkill::new);

    public static final RegistryObject<Skill> RETURN = SKILLS.register("return", ReturnSkill::new);
    public static final RegistryObject<Skill> SHADOW_CLONE = SKILLS.register("shadow_clone", ShadowCloneSkill::new);
    public static final RegistryObject<Skill> SNEAK_RETURN = SKILLS.register("sneak_return", SneakReturnSkill::new);
    public static final RegistryObject<Skill> THROWING = SKILLS.register("throwing", ThrowingSkill::new);

    public static final RegistryObject<Skill> FREEZING = SKILLS.register("freezing", FreezingSkill::new);
    public static final RegistryObject<Skill> LEAPING = SKILLS.register("leaping", LeapingSkill::new);

    public static final RegistryObject<Skill> NOURISHMENT = SKILLS.register("nourishment", NourishmentSkill::new);
    public static final RegistryObject<Skill> PRECISION = SKILLS.register("precision", PrecisionSkill::new);

    /**
     * Call this once with the mod event bus; until then, get on any field here has no registered
     * value to return.
     */
    public static void register(IEventBus modEventBus) {
        SKILLS.register(modEventBus);
    }
}
