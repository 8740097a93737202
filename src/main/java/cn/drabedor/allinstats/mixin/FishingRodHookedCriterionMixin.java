package cn.drabedor.allinstats.mixin;

import cn.drabedor.allinstats.AllInStats;
import cn.drabedor.allinstats.Environment;
import cn.drabedor.allinstats.model.StatSource;
import cn.drabedor.allinstats.model.StatType;

import java.util.Collection;

import net.minecraft.class_1536;
import net.minecraft.class_1799;
import net.minecraft.class_2058;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2058.class)
public class FishingRodHookedCriterionMixin {
    @Inject(method = "method_8939", at = @At("HEAD"))
    private void allinstats$trigger(class_3222 player, class_1799 rod, class_1536 bobber, Collection<class_1799> loot, CallbackInfo ci) {
        // Null or empty loot records nothing, and the player UUID is looked up once per call
        // rather than per stack.
        if (loot == null || loot.isEmpty()) return;
        String uuid = Environment.INSTANCE.playerUuid(player);
        for (class_1799 stack : loot) {
            // Stacks for which method_7960 is true are skipped; every other stack gives its own
            // record counted by method_7947, so two stacks give two records.
            if (!stack.method_7960()) {
                AllInStats.record(StatType.ITEM_ACQUIRED, Environment.INSTANCE.itemId(stack), StatSource.FISHING, stack.method_7947(), uuid);
            }
        }
    }
}
