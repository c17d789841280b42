/*
 * Tracks one player's progress with one soulbound item type: a value for every StatisticType, a
 * level for every enchantment that fits the item, and the skill instances that subclasses add.
 * Static lookups find the component for a stack, for the main hand or for an attacker. upgrade and
 * select forward requests from the client and apply them on the server. set, addAttribute and
 * addEnchantment change state where they are called and, on the server, send the result to the
 * client. serializeNBT and deserializeNBT carry the unlocked and active flags, statistics,
 * enchantment levels and skill levels.
 */
package com.sylevex.soulboundarmory.common.world.component;

import com.google.common.collect.Maps;
import com.sylevex.soulboundarmory.client.UnlockAnimator;
import com.sylevex.soulboundarmory.common.entity.SoulboundDagger;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.statistics.EnchantmentStorage;
import com.sylevex.soulboundarmory.common.world.component.statistics.Statistic;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;
import com.sylevex.soulboundarmory.common.world.skill.Skill;
import com.sylevex.soulboundarmory.common.world.skill.SkillInstance;
import com.sylevex.soulboundarmory.networking.NetworkManager;
import com.sylevex.soulboundarmory.util.ItemUtil;
import com.sylevex.soulboundarmory.util.Serializable;
import com.sylevex.soulboundarmory.util.Util;

import it.unimi.dsi.fastutil.objects.Reference2ReferenceLinkedOpenHashMap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * One player's soulbound item of one type: its progress, attributes, enchantments and skills.
 * Changes are made on the server, which sends them to the client copy.
 */
public abstract class ItemComponent<T extends ItemComponent<T>> implements Serializable {
    /**
     * canLevelUp is false from level 100 on, so further XP stays in the XP statistic without being
     * converted into levels.
     */
    public static final int MAX_LEVEL = 100;
    /**
     * Each of these statistics rises by one for every level gained in set.
     */
    private static final List<StatisticType> LEVEL_REWARDS = List.of(StatisticType.LEVEL, StatisticType.ATTRIBUTE_POINTS, StatisticType.ENCHANTMENT_POINTS, StatisticType.SKILL_POINTS);
    /**
     * Shows up to two decimals with no trailing zeros, so 1.5 shows as 1.5 and 2.0 as 2.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("0.##");

    public final EnchantmentStorage enchantments = new EnchantmentStorage();
    /**
     * Only the client copy has an animator.
     */
    @Nullable
    public final UnlockAnimator animator;
    /**
     * Set by select: among components of the same category, only the one selected last is active.
     */
    public boolean active;
    protected final ItemComponentType<T> type;
    protected final Player player;
    private final Map<StatisticType, Statistic> statistics = new EnumMap<>(StatisticType.class);
    /**
     * The linked map keeps the order in which skills were added, which is the order skills()
     * returns.
     */
    private final Map<Skill, SkillInstance> skills = new Reference2ReferenceLinkedOpenHashMap<>();
    private boolean unlocked;
    /**
     * tick clears this once the animator stops.
     */
    private boolean animating;

    protected ItemComponent(ItemComponentType<T> type, Player player) {
        this.type = type;
        this.player = player;
        // Every statistic exists from construction, so statistic never returns null.
        for (StatisticType statistic : StatisticType.values()) {
            this.statistics.put(statistic, new Statistic(statistic));
        }
        ItemStack stack = new ItemStack(type.item());
        // Every registered enchantment that passes its check against a fresh stack of the item
        // starts at level 0. Only these keys can be bought in addEnchantment or read back in
        // deserializeNBT.
        ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(enchantment -> enchantment.m_6081_(stack)).forEach(enchantment -> this.enchantments.put(enchantment, 0));
        // isClient reads the player's level, so the player must already be in a level when the
        // component is built.
        this.animator = this.isClient() ? new UnlockAnimator() : null;
    }

    public static Optional<ItemComponent<?>> of(@Nullable Entity entity, ItemStack stack) {
        if (entity == null || !SoulboundCapabilityProvider.isPresent(entity)) {
            return Optional.empty();
        }
        // The first component in the capability's order whose item matches wins. The result is
        // empty for a null entity or an entity without the capability.
        return SoulboundCapabilityProvider.get(entity).components().stream().filter(component -> component.accepts(stack)).findFirst();
    }

    public static Optional<ItemComponent<?>> fromMainHand(@Nullable Entity entity) {
        return entity instanceof LivingEntity living ? of(living, living.m_21205_()) : Optional.empty();
    }

    /**
     * The weapon component that dealt the damage: a thrown dagger counts for its owner's dagger.
     */
    public static Optional<ItemComponent<?>> fromAttacker(LivingEntity target, DamageSource source) {
        if (source.m_7640_() instanceof SoulboundDagger dagger) {
            // Widens the dagger's optional component to ItemComponent<?>.
            return dagger.component().map(component -> component);
        }
        // Otherwise only a weapon component in the causing entity's main hand counts, so a
        // soulbound tool in hand gives an empty result.
        return fromMainHand(source.m_7639_()).filter(WeaponComponent.class::isInstance);
    }

    public ItemComponentType<T> type() {
        return this.type;
    }

    public Item item() {
        return this.type.item();
    }

    public Player player() {
        return this.player;
    }

    /**
     * A stack of the item with the bought enchantments, equal to the one put in the inventory.
     */
    public ItemStack stack() {
        ItemStack stack = new ItemStack(this.item());
        // Only levels above 0 are written, through learnedEnchantments.
        EnchantmentHelper.m_44865_(this.learnedEnchantments(), stack);
        return stack;
    }

    public boolean accepts(ItemStack stack) {
        return stack.m_150930_(this.item());
    }

    public boolean canConsume(ItemStack stack) {
        return stack.m_150930_(this.type.consumable());
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }

    public boolean isItemEquipped() {
        // Either hand counts. ArmorComponent replaces this with a check of its worn slot.
        return ItemUtil.handStacks(this.player).anyMatch(this::accepts);
    }

    public String modifierSlot() {
        return EquipmentSlot.MAINHAND.m_20751_();
    }

    public Statistic statistic(StatisticType type) {
        return this.statistics.get(type);
    }

    public float floatValue(StatisticType type) {
        return (float) this.statistic(type).value;
    }

    public int level() {
        return (int) this.statistic(StatisticType.LEVEL).value;
    }

    public double experience() {
        return this.statistic(StatisticType.XP).value;
    }

    public int nextLevelXP() {
        // The requirement grows by 10 per level: level 0 needs 10, and level 4 needs 50.
        return 10 * (this.level() + 1);
    }

    public boolean canLevelUp() {
        return this.level() < MAX_LEVEL;
    }

    public int attributePoints() {
        return (int) this.statistic(StatisticType.ATTRIBUTE_POINTS).value;
    }

    public int enchantmentPoints() {
        return (int) this.statistic(StatisticType.ENCHANTMENT_POINTS).value;
    }

    public int skillPoints() {
        return (int) this.statistic(StatisticType.SKILL_POINTS).value;
    }

    public void add(StatisticType type, double amount) {
        // Goes through set, so added XP can trigger level-ups and every add syncs.
        this.set(type, this.statistic(type).value + amount);
    }

    /**
     * Experience that reaches the next level's requirement levels the item up, and each level
     * grants an attribute, an enchantment and a skill point.
     */
    public void set(StatisticType type, double value) {
        this.statistic(type).value = value;
        // Loops so that one large gain can cross several levels. For example, at level 0 with 35
        // XP, 10 is taken (level 1, 25 left), then 20 (level 2, 5 left), and it stops because 5 is
        // less than 30. Only XP changes level.
        while (type == StatisticType.XP && this.canLevelUp() && this.experience() >= this.nextLevelXP()) {
            this.statistic(StatisticType.XP).value -= this.nextLevelXP();
            LEVEL_REWARDS.forEach(reward -> this.statistic(reward).value++);
        }
        // Syncs once, after all level-ups are done.
        this.sync();
    }

    public void killed(LivingEntity entity) {
        this.add(StatisticType.XP, entity.m_21233_());
    }

    /**
     * No-op hooks for subclasses; ArmorComponent overrides tookDamage.
     */
    public void mined(BlockState state, BlockPos pos) {
    }

    public void tookDamage(float damage) {
    }

    public abstract List<StatisticType> screenAttributes();

    /**
     * Returns the plain value here, but subclasses may add to it; formatWithoutName and the
     * tooltip show this total.
     */
    public double attributeTotal(StatisticType type) {
        return this.statistic(type).value;
    }

    /**
     * Spends (positive) or refunds (negative) attribute points on one of the screen attributes.
     */
    public void addAttribute(StatisticType type, int points) {
        // Statistics that are not on the screen cannot be changed this way.
        if (!this.screenAttributes().contains(type)) {
            return;
        }
        Statistic statistic = this.statistic(type);
        // Spending stops at whichever runs out first: the requested points, the free attribute
        // points, or the statistic's maximum. For example, asking for 5 with 3 free points spends
        // 3.
        for (; points > 0 && this.attributePoints() > 0 && statistic.belowMax(); points--) {
            this.spend(statistic, 1);
        }
        // Refunds need no free points and stop at the statistic's minimum. At most one of the two
        // loops runs, since points is either positive or negative.
        for (; points < 0 && statistic.aboveMin(); points++) {
            this.spend(statistic, -1);
        }
        this.sync();
    }

    private void spend(Statistic statistic, int points) {
        // Each point moves the value by the type's step and is counted in points, so a refund
        // reverses one spend step for step.
        statistic.value += points * statistic.type.step;
        statistic.points += points;
        this.statistic(StatisticType.ATTRIBUTE_POINTS).value -= points;
    }

    public Component formatWithoutName(StatisticType type) {
        return Component.m_237113_(FORMAT.format(this.attributeTotal(type)));
    }

    public int enchantment(Enchantment enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    /**
     * Buys (+1) or refunds (-1) a level of an enchantment that fits the item.
     */
    public void addEnchantment(Enchantment enchantment, int change) {
        int level = this.enchantment(enchantment) + change;
        // The enchantment must fit the item and the new level must not be negative. The check
        // change <= points lets any refund through and blocks buying with no points left. For
        // example, with 0 points, +1 fails, while -1 from level 2 succeeds and gives back a point.
        if (this.enchantments.containsKey(enchantment) && level >= 0 && change <= this.enchantmentPoints()) {
            this.statistic(StatisticType.ENCHANTMENT_POINTS).value -= change;
            this.enchant(enchantment, level);
            if (this.player instanceof ServerPlayer serverPlayer) {
                // Sends only the changed enchantment and the new point total, instead of the whole
                // component.
                NetworkManager.syncEnchantment(serverPlayer, this.type.id(), ForgeRegistries.ENCHANTMENTS.getKey(enchantment), level, this.enchantmentPoints());
            }
        }
    }

    /**
     * Sets the level and writes the bought enchantments on the item's stacks in the inventory.
     */
    public void enchant(Enchantment enchantment, int level) {
        this.enchantments.put(enchantment, level);
        ItemUtil.stacks(this.player).filter(this::accepts).forEach(stack -> EnchantmentHelper.m_44865_(this.learnedEnchantments(), stack));
    }

    private Map<Enchantment, Integer> learnedEnchantments() {
        // A live filtered view, so it always reflects the current levels.
        return Maps.filterValues(this.enchantments, level -> level > 0);
    }

    @SafeVarargs
    protected final void addSkills(Supplier<Skill>... skills) {
        for (Supplier<Skill> skill : skills) {
            // The supplier is called twice, so it must return the same Skill each time for the map
            // key and the instance to agree.
            this.skills.put(skill.get(), new SkillInstance(skill.get()));
        }
    }

    public Collection<SkillInstance> skills() {
        return this.skills.values();
    }

    @Nullable
    public SkillInstance skill(Skill skill) {
        return this.skills.get(skill);
    }

    public boolean hasSkill(Skill skill) {
        SkillInstance instance = this.skill(skill);
        // Level 0 means the skill exists but has not been learned.
        return instance != null && instance.level() > 0;
    }

    public void upgrade(SkillInstance instance) {
        // The client only sends a request. The server checks canUpgrade, raises the level by one
        // and charges the skill's cost.
        if (this.isClient()) {
            NetworkManager.upgrade(this.type.id(), instance.skill.id());
        } else if (instance.canUpgrade(this)) {
            instance.level(instance.level() + 1);
            this.statistic(StatisticType.SKILL_POINTS).value -= instance.skill.cost;
            this.sync();
        }
    }

    /**
     * Binds this item to an inventory slot: the vanilla item there is consumed (unlocking this
     * item the first time), or, once unlocked, a soulbound item of the same category there is
     * swapped for this one.
     */
    public void select(int slot) {
        // The client only forwards the request; the steps below run on the server.
        if (this.isClient()) {
            NetworkManager.select(this.type.id(), slot);
            return;
        }
        Inventory inventory = this.player.m_150109_();
        // Out-of-range slots are ignored.
        if (slot < 0 || slot >= inventory.m_6643_()) {
            return;
        }
        ItemStack stack = inventory.m_8020_(slot);
        // Continues only when the slot holds the vanilla consumable, or, once unlocked, a
        // soulbound item whose type has the same category as this one.
        if (!this.canConsume(stack) && (!this.unlocked || of(this.player, stack).filter(other -> other.type.type() == this.type.type()).isEmpty())) {
            return;
        }
        // Captured before unlocked is set, so the unlock packet is sent only the first time.
        boolean unlocking = !this.unlocked;
        this.unlocked = true;
        SoulboundCapability capability = SoulboundCapabilityProvider.get(this.player);
        // Exactly this component becomes active within its category; every other component in that
        // category is deactivated.
        capability.components().stream().filter(other -> other.type.type() == this.type.type()).forEach(other -> other.active = other == this);
        // The slot's stack is replaced outright, whether it held the consumed vanilla item or the
        // soulbound item being swapped out.
        inventory.m_6836_(slot, this.stack());
        this.player.f_36096_.m_38946_();
        // The whole capability is synced because other components' active flags may have changed
        // too.
        capability.sync();
        if (this.player instanceof ServerPlayer serverPlayer) {
            if (unlocking) {
                NetworkManager.unlock(serverPlayer, this.type.id(), this.stack());
            }
            capability.refresh(slot);
        }
    }

    public void animate(boolean animate, ItemStack stack) {
        // Only a change from off to on starts the animation, and only where an animator exists.
        if (this.animating != animate) {
            this.animating = animate;
            if (animate && this.animator != null) {
                this.animator.displayItemActivation(stack);
            }
        }
    }

    public boolean animating() {
        return this.animating;
    }

    public void tick() {
        if (this.animator != null) {
            this.animator.tick();
            // Stays true only while the animator is still running; tick can clear the flag but
            // never set it.
            this.animating &= this.animator.isAnimating();
        }
    }

    public List<Component> tooltip() {
        List<Component> tooltip = new ArrayList<>();
        tooltip.add(Component.m_237110_("tooltip.soulboundarmory.level", this.level()));
        // Adds one indented line per screen attribute: its label followed by the formatted total.
        this.screenAttributes().forEach(type -> tooltip.add(Component.m_237113_(" ").m_7220_(type.tooltipWithoutArgs()).m_7220_(this.formatWithoutName(type))));
        return tooltip;
    }

    protected boolean isClient() {
        return this.player.m_9236_().f_46443_;
    }

    protected void sync() {
        if (this.player instanceof ServerPlayer serverPlayer) {
            NetworkManager.syncItem(serverPlayer, this.type.id(), this.serializeNBT());
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("unlocked", this.unlocked);
        tag.m_128379_("active", this.active);
        CompoundTag statistics = new CompoundTag();
        this.statistics.forEach((type, statistic) -> statistics.m_128365_(type.m_7912_(), statistic.serializeNBT()));
        tag.m_128365_("statistics", statistics);
        CompoundTag enchantments = new CompoundTag();
        // Keyed by the enchantment's registry id, which deserializeNBT uses to find each entry.
        this.enchantments.forEach((enchantment, level) -> enchantments.m_128405_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString(), level));
        tag.m_128365_("enchantments", enchantments);
        CompoundTag skills = new CompoundTag();
        this.skills.forEach((skill, instance) -> skills.m_128405_(skill.id().toString(), instance.level()));
        tag.m_128365_("skills", skills);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        this.unlocked = tag.m_128471_("unlocked");
        this.active = tag.m_128471_("active");
        // Read back by each statistic type's name, the same key serializeNBT writes.
        this.statistics.forEach((type, statistic) -> Util.ifPresent(tag.m_128469_("statistics"), type.m_7912_(), statistic::deserializeNBT));
        CompoundTag enchantments = tag.m_128469_("enchantments");
        // Only enchantments already in the map are read back; tag entries for any others are
        // ignored.
        this.enchantments.replaceAll((enchantment, level) -> enchantments.m_128451_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString()));
        CompoundTag skills = tag.m_128469_("skills");
        // Likewise, only skills this component already has are read back.
        this.skills.forEach((skill, instance) -> instance.level(skills.m_128451_(skill.id().toString())));
    }
}
