/*
 * Base of every skill: a fixed max level and per-level cost, a screen position, and dependencies
 * given as suppliers. The suppliers are read only in initializeDependencies. That call fills this
 * skill's resolved set and adds the skill to each dependency's dependents, so both sets stay empty
 * until it runs.
 */
package com.sylevex.soulboundarmory.common.world.skill;

import com.sylevex.soulboundarmory.common.init.SBASkills;

import it.unimi.dsi.fastutil.objects.ReferenceLinkedOpenHashSet;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * A skill of a soulbound item. Each level costs cost skill points; dependencies must be learned
 * first.
 */
public abstract class Skill {
    public final int maxLevel;
    public final int cost;
    /**
     * Mutable screen coordinates; the skill widget test changes x to move the hover box.
     */
    public int x;
    public int y;
    private final List<Supplier<Skill>> dependencies;
    private final Set<Skill> resolved = new ReferenceLinkedOpenHashSet<>();
    private final Set<Skill> dependents = new ReferenceLinkedOpenHashSet<>();

    @SafeVarargs
    protected Skill(int maxLevel, int cost, Supplier<Skill>... dependencies) {
        this.maxLevel = maxLevel;
        this.cost = cost;
        // The suppliers stay unresolved here, so a skill can name another before the registry
        // holds it.
        this.dependencies = List.of(dependencies);
    }

    /**
     * Resolves the dependencies once the skill registry is filled and records this skill among
     * their dependents.
     */
    public void initializeDependencies() {
        this.dependencies.forEach(dependency -> {
            // Both sets compare by identity and keep insertion order, so repeating this call or
            // repeating a supplier adds nothing twice.
            this.resolved.add(dependency.get());
            dependency.get().dependents.add(this);
        });
    }

    public boolean hasDependencies() {
        // This reads the supplier list, so it answers the same before and after
        // initializeDependencies runs.
        return !this.dependencies.isEmpty();
    }

    public Set<Skill> dependencies() {
        return this.resolved;
    }

    public Set<Skill> dependents() {
        return this.dependents;
    }

    public ResourceLocation id() {
        return SBASkills.REGISTRY.get().getKey(this);
    }

    public MutableComponent getName() {
        return Component.m_237115_("skill.soulboundarmory." + this.id().getPath());
    }

    public MutableComponent getDescription() {
        return Component.m_237115_("skill.soulboundarmory." + this.id().getPath() + ".desc");
    }

    @Override
    public String toString() {
        // Prints the id alone, or the id followed by "after" and the list of dependency ids, as
        // for sneak return after return.
        return this.id() + (this.resolved.isEmpty() ? "" : " after " + this.resolved.stream().map(Skill::id).toList());
    }
}
